/*
 * Builds the Intent that opens the SETTINGS module: GenericModule supplies the base Intent, and
 * its target class is resolved against the injected application.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class SettingsModule implements ApplicationModule {

	@Inject
	GenericModule genericModule;
	
	@Inject
	SelvivoApplication application;
	
	Intent intent;
			
	public SettingsModule() {}
	
	@Override
	public Intent buildIntent() {
		// Dagger must inject both fields before this runs; a null genericModule throws a
		// NullPointerException.
		intent = genericModule.buildIntent();
		intent.setClassName(application, ModuleIdentifier.SETTINGS.getName());
		return intent;
	}

	@Override
	public Intent buildIntent(Bundle extras) {
		intent = genericModule.buildIntent(extras);
		// buildIntent() reassigns the field, so the Intent returned here is the one that call
		// built.
		buildIntent();
		return intent;
	}

}
