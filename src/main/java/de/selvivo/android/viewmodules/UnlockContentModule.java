/*
 * Builds the Intent that opens the unlock-content screen: it takes genericModule's base Intent and
 * points its component at the class ModuleIdentifier.UNLOCK_CONTENT names inside the application's
 * package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class UnlockContentModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;
    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public UnlockContentModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        // Only the component changes here, so action, extras and flags come through from the base
        // Intent untouched.
        intent.setClassName(application, ModuleIdentifier.UNLOCK_CONTENT.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle arguments) {
        intent = genericModule.buildIntent(arguments);

        return buildIntent();
    }
}
