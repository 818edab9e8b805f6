/*
 * Builds the Intent for the screen named by ModuleIdentifier.FREE_TRIAL_ON_DEMAN. It takes
 * GenericModule's Intent and sets its component class within the injected application.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class FreeTrialOnDemandModule implements ApplicationModule {

    @Inject
    SelvivoApplication application; @Inject
    GenericModule genericModule;
    Intent intent;

    @Inject
    public FreeTrialOnDemandModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.FREE_TRIAL_ON_DEMAN.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle args) {
        // The args form relies on the no-argument form to set the class. That works because both
        // GenericModule calls return the same Intent object.
        intent = genericModule.buildIntent(args);
        buildIntent();
        return intent;
    }
}
