/*
 * Builds Intents for the component named by ModuleIdentifier.MEDICAL_COURSE by taking
 * GenericModule's Intent and setting its class name against the application context.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalCourseModule implements ApplicationModule {
    @Inject SelvivoApplication application;
    @Inject GenericModule genericModule;

    /**
     * Holds the Intent most recently built; both overloads reassign it before returning it.
     */
    Intent intent;

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_COURSE.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }
}
