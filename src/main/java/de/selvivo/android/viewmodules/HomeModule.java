/*
 * Builds the Intent that opens the screen named by ModuleIdentifier.USER_CONTENTS_DISCOVERY. The
 * flags are set so that the existing task is cleared and the screen opens without an animation.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class HomeModule implements ApplicationModule {

    @Inject
    SelvivoApplication application; @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public HomeModule(){
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.USER_CONTENTS_DISCOVERY.getName());
        // setFlags replaces every flag already set, including the NEW_TASK that GenericModule
        // added, so NEW_TASK is added again next. The result is NO_ANIMATION | NEW_TASK |
        // CLEAR_TASK, and CLEAR_TASK takes effect only together with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle args) {
        // Extras from args are put in place first. Because buildIntent() reuses the same Intent,
        // setFlags clears only flags and leaves the extras alone.
        intent = genericModule.buildIntent(args);
        buildIntent();
        return intent;
    }
}
