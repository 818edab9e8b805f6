/*
 * Builds the Intent for the ModuleIdentifier.LECTURE screen by setting that class name on
 * GenericModule's shared Intent, which already has FLAG_ACTIVITY_NEW_TASK.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class LectureModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public LectureModule(){

    }
    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.LECTURE.getName());
        return intent;
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // A null bundle throws here. Otherwise buildIntent() reuses the same Intent, so the extras
        // set now are kept.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
