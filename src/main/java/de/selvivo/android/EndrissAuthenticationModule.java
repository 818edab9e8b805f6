/*
 * Builds an authentication intent the same way AuthenticationModule does, from GenericModule's
 * base intent aimed at ModuleIdentifier.AUTHENTICATION, but as a separate Dagger module type.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Authentication module
 * 
 */
@dagger.Module
public class EndrissAuthenticationModule implements ApplicationModule {

	@Inject
	SelvivoApplication application;

	@Inject
	GenericModule genericModule;

	Intent intent;

	/**
	 * Constructor
	 */
	public EndrissAuthenticationModule() {
	}

	@Override
	public Intent buildIntent() {
		intent = genericModule.buildIntent();
		intent.setClassName(application,
				ModuleIdentifier.AUTHENTICATION.getName());
		return intent;
	}

	@Override
	public Intent buildIntent(Bundle bundle) {
		intent = genericModule.buildIntent(bundle);
		// buildIntent() reassigns intent, so its stored value is what this returns.
		buildIntent();
		return intent;
	}

}
