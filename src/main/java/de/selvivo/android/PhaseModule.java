/*
 * Builds the Intent that opens the PHASE module, based on GenericModule's Intent, with its class
 * set against the injected application.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class PhaseModule implements ApplicationModule {

	@Inject
	GenericModule genericModule;
	
	@Inject
	SelvivoApplication application;
	
	Intent intent;
			
	public PhaseModule() {}
	
	@Override
	public Intent buildIntent() {
		intent = genericModule.buildIntent();
		intent.setClassName(application, ModuleIdentifier.PHASE.getName());
		// addFlags keeps the base Intent's flags and adds CLEAR_TASK, which Android honours only
		// together with NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return intent;
	}

	@Override
	public Intent buildIntent(Bundle extras) {
		intent = genericModule.buildIntent(extras);
		// buildIntent() reassigns the field, so the Intent returned here is that call's result.
		buildIntent();
		return intent;
	}

}
