/*
 * Builds the intent that opens the medical search screen: the base intent from GenericModule gets
 * its class from ModuleIdentifier, the action "empty_search", and a fixed set of flags.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class MedicalSearchModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public MedicalSearchModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_SEARCH.getName());
        intent.setAction("empty_search");
        // setFlags replaces any flags from the base intent with exactly NEW_TASK and SINGLE_TOP;
        // SINGLE_TOP lets a search activity already at the top receive the intent instead of a new
        // copy starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        intent.setAction("empty_search");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        buildIntent();

        return intent;
    }

}
