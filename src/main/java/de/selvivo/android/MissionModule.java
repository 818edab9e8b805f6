/*
 * Builds the Intent for the ModuleIdentifier.MISSION screen with action "empty_search". It opens
 * without animation as the root of a cleared new task.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MissionModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public MissionModule(){

    }
    @Override
    public Intent buildIntent() {

        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MISSION.getName());
        intent.setAction("empty_search");
        // setFlags discards GenericModule's NEW_TASK, so it is added back next. The final flags
        // are NO_ANIMATION | NEW_TASK | CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;

    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // Throws on a null bundle. The extras stay because buildIntent() modifies and returns the
        // same Intent.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
