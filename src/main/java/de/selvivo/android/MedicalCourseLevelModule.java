/*
 * Builds the Intent for the ModuleIdentifier.MEDICAL_COURSE_LEVEL screen by setting its class name
 * on GenericModule's shared Intent, which already carries FLAG_ACTIVITY_NEW_TASK.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalCourseLevelModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public MedicalCourseLevelModule(){

    }
    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_COURSE_LEVEL.getName());
        return intent;
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // A null bundle throws IllegalArgumentException. Otherwise the extras remain after
        // buildIntent() below, since both return one object.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
