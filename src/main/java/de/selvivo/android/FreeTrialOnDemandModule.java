/*
 * Builds the launch Intent for the ModuleIdentifier.FREE_TRIAL_ON_DEMAN screen by taking
 * GenericModule's shared Intent and pointing it at that class name.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class FreeTrialOnDemandModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public FreeTrialOnDemandModule(){

    }
    @Override
    public Intent buildIntent() {
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.FREE_TRIAL_ON_DEMAN.getName());
        return intent;
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // A null bundle throws IllegalArgumentException here. Otherwise the extras set here
        // survive buildIntent() below, because it returns the same Intent object.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
