/*
 * Builds the intent that opens the medical lecture screen: GenericModule supplies the base intent,
 * and the class name from ModuleIdentifier is set on it against the application's package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class MedicalLectureModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    /**
     * Shared by both builders and overwritten on each call, so it only reflects the latest build.
     */
    Intent intent;

    @Inject
    public MedicalLectureModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_LECTURE.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();

        return intent;
    }

}
