/*
 * Builds the Intent that opens the subscription screen: it starts from genericModule's base Intent
 * and sets the component to the class ModuleIdentifier.SUBSCRIPTION names within the application's
 * package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class SubscriptionModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;
    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public SubscriptionModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        // Only the component is set, so action, extras and flags are those the base Intent already
        // had.
        intent.setClassName(application, ModuleIdentifier.SUBSCRIPTION.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle arguments) {
        intent = genericModule.buildIntent(arguments);

        return buildIntent();
    }
}
