/*
 * Builds the Intent for the ModuleIdentifier.MEDICAL_CONFIRMATION screen on GenericModule's shared
 * Intent, launched in a new task that clears any existing one.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalConfirmationModule implements ApplicationModule {
	
	@Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public MedicalConfirmationModule(){

    }
    @Override
    public Intent buildIntent() {
        
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_CONFIRMATION.getName());
        // addFlags keeps GenericModule's NEW_TASK, giving NEW_TASK | CLEAR_TASK plus any flags
        // already on the shared Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
        
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // Null bundles throw here. The extras set here stay, because buildIntent() returns the
        // same Intent.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }

}
