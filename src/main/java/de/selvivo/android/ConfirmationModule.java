/*
 * Builds the intent for the confirmation screen from GenericModule's base intent, aiming it at
 * ModuleIdentifier.CONFIRMATION and marking it to clear the existing task.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Confirmation module
 * 
 */
public class ConfirmationModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    Intent intent;

    public ConfirmationModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application,
            ModuleIdentifier.CONFIRMATION.getName());
        // addFlags keeps the base intent's flags; Android applies CLEAR_TASK only when
        // FLAG_ACTIVITY_NEW_TASK is also set.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle bundle) {
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;
    }

}
