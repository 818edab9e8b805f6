/*
 * Builds the Intent for the ModuleIdentifier.MEDICAL_SEARCH screen with action "empty_search". The
 * flags are NEW_TASK | SINGLE_TOP, so a copy already on top of its task is reused rather than
 * stacked.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class MedicalSearchModule implements ApplicationModule {

    @Inject
    SelvivoApplication application;

    @Inject
    GenericModule genericModule;
    
    Intent intent;

    public MedicalSearchModule(){

    }
    @Override
    public Intent buildIntent() {

        intent = genericModule.buildIntent();
        intent.setClassName(application, ModuleIdentifier.MEDICAL_SEARCH.getName());
        intent.setAction("empty_search");
        // setFlags replaces GenericModule's flags instead of adding to them; NEW_TASK is therefore
        // listed again here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;

    }
    @Override
    public Intent buildIntent(Bundle bundle) {

        intent = genericModule.buildIntent(bundle);
        // buildIntent() below sets the same action and flags again on the same object. The result
        // equals the no-bundle path plus the bundle's extras.
        intent.setAction("empty_search");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        buildIntent();
        return intent;

    }

}
