/*
 * Builds the Intent for the ModuleIdentifier.LOGOUT screen from GenericModule's shared Intent,
 * adding its class name and the new-task flag.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class LogoutModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public LogoutModule(){

    }
    @Override
    public Intent buildIntent() {
        
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.LOGOUT.getName());
        // GenericModule has already set NEW_TASK, and addFlags ORs bits, so the flags here stay
        // NEW_TASK only.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
        
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // Throws IllegalArgumentException on a null bundle; otherwise the extras stay on the
        // shared Intent through buildIntent().
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
