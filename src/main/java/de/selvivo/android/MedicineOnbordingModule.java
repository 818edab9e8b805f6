/*
 * Builds the Intent for the ModuleIdentifier.MEDICINE_ONBORDING screen by setting that class name
 * on GenericModule's shared Intent, which already has FLAG_ACTIVITY_NEW_TASK.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicineOnbordingModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;
    
    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public MedicineOnbordingModule() {
        
    }
    @Override
    public Intent buildIntent() {
        
        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICINE_ONBORDING.getName());
        return intent;
        
    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        // A null bundle throws IllegalArgumentException here. Otherwise buildIntent() returns the
        // same Intent, so these extras remain.
        intent = genericModule.buildIntent(bundle);
        buildIntent();
        return intent;

    }
}
