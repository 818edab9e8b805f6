/*
 * Builds the Intent for the screen named by ModuleIdentifier.AUTHENTICATION. It takes
 * GenericModule's Intent, already marked NEW_TASK, and points it at that class within the injected
 * application.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

/**
 * Also carries Dagger's module annotation, although it declares no provider methods of its own.
 */
@dagger.Module
public class EndrissAuthenticationModule implements ApplicationModule {

    @Inject
    SelvivoApplication application; @Inject
    GenericModule genericModule;
    Intent intent;

    @Inject
    public EndrissAuthenticationModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.AUTHENTICATION.getName());
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle args) {
        // If args is null, GenericModule throws IllegalArgumentException here, before any class
        // name is set.
        intent = genericModule.buildIntent(args);
        buildIntent();
        return intent;
    }
}
