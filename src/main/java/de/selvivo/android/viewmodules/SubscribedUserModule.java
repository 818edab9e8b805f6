/*
 * Builds the Intent for the subscribed-user screen: genericModule supplies the base Intent, and
 * its component is set to the class ModuleIdentifier.SUBSCRIBED_USER names within the
 * application's package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class SubscribedUserModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;
    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public SubscribedUserModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        // Only the component changes, so the action, extras and flags come unchanged from the base
        // Intent.
        intent.setClassName(application, ModuleIdentifier.SUBSCRIBED_USER.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle arguments) {
        intent = genericModule.buildIntent(arguments);

        return buildIntent();
    }
}
