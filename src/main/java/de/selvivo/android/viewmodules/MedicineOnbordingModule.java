/*
 * Builds the intent for the medicine onbording screen from GenericModule's base intent. It sets
 * the class named by ModuleIdentifier within the application's package and leaves the base flags
 * and action unchanged.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class MedicineOnbordingModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    /**
     * Overwritten by each builder call.
     */
    Intent intent;

    @Inject
    public MedicineOnbordingModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICINE_ONBORDING.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();

        return intent;
    }

}
