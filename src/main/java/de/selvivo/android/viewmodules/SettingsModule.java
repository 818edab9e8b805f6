/*
 * Builds the Intent that opens the settings screen: it takes genericModule's base Intent and sets
 * its component to the class ModuleIdentifier.SETTINGS names within the application's package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class SettingsModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;
    @Inject
    GenericModule genericModule;

    Intent intent;

    @Inject
    public SettingsModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        // No action or flags are set here, so the base Intent's own action and flags stay in
        // place.
        intent.setClassName(application, ModuleIdentifier.SETTINGS.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle arguments) {
        intent = genericModule.buildIntent(arguments);

        return buildIntent();
    }
}
