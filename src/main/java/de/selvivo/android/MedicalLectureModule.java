/*
 * Builds the Intent for the ModuleIdentifier.MEDICAL_LECTURE screen by giving GenericModule's
 * shared Intent that class name; the new-task flag comes from GenericModule.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalLectureModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public MedicalLectureModule(){

    }
    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_LECTURE.getName());
        return intent;
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // Throws on a null bundle. The extras set here are kept when buildIntent() reuses the same
        // Intent.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
