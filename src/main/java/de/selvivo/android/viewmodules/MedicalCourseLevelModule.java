/*
 * Builds the intent that opens the medical course level screen from the base intent GenericModule
 * returns, setting its class to the name ModuleIdentifier gives within the application's package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class MedicalCourseLevelModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    /**
     * Holds the last intent either builder produced; every call to either one replaces it.
     */
    Intent intent;

    @Inject
    public MedicalCourseLevelModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_COURSE_LEVEL.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();

        return intent;
    }

}
