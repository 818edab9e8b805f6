/*
 * Builds the intent for the onbording screen: takes GenericModule's base intent and sets its class
 * to the name ModuleIdentifier gives, in the application's package.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class OnbordingModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;

    /**
     * Last built intent; each builder call replaces it.
     */
    Intent intent;

    @Inject
    public OnbordingModule() {

    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.ONBORDING.getName());

        return intent;
    }

    @Override
    public Intent buildIntent(Bundle extras) {
        intent = genericModule.buildIntent(extras);
        buildIntent();

        return intent;
    }

}
