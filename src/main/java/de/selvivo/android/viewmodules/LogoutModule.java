/*
 * Builds the Intent for the screen named by ModuleIdentifier.LOGOUT. It takes GenericModule's
 * Intent, points it at that class within the injected application and makes sure
 * FLAG_ACTIVITY_NEW_TASK is set.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleIdentifier;

import javax.inject.Inject;

public class LogoutModule implements ApplicationModule {

    @Inject
    SelvivoApplication application; @Inject
    GenericModule genericModule;
    Intent intent;

    @Inject
    public LogoutModule() {
    }

    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.LOGOUT.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public Intent buildIntent(Bundle args) {
        // A null args makes GenericModule throw IllegalArgumentException. Otherwise the extras,
        // class name and flags all end up on one shared Intent.
        intent = genericModule.buildIntent(args);
        buildIntent();
        return intent;
    }

}
