/*
 * Builds the Intent for the ModuleIdentifier.USER_CONTENTS_DISCOVERY screen on GenericModule's
 * shared Intent. The screen opens without animation as the root of a cleared new task.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class HomeModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public HomeModule(){

    }
    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.USER_CONTENTS_DISCOVERY.getName());
        // setFlags wipes every earlier flag, including GenericModule's NEW_TASK, so NEW_TASK is
        // added back afterwards. The result is NO_ANIMATION | NEW_TASK | CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // The bundle extras go onto the shared Intent first, and buildIntent() then reapplies the
        // class name and flags to that same object.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
