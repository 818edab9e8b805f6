/*
 * Builds the Intent that opens the SEARCH module: the base Intent comes from GenericModule and
 * gets the action "empty_search" and fixed launch flags.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

public class SearchModule implements ApplicationModule {

	@Inject
	GenericModule genericModule;
	
	@Inject
	SelvivoApplication application;
	
	Intent intent;
			
	public SearchModule() {}
	
	@Override
	public Intent buildIntent() {
		intent = genericModule.buildIntent();
		intent.setClassName(application, ModuleIdentifier.SEARCH.getName());
		intent.setAction("empty_search");
		// setFlags replaces every flag the base Intent carried, leaving exactly SINGLE_TOP and
		// NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
						Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	@Override
	public Intent buildIntent(Bundle extras) {
		intent = genericModule.buildIntent(extras);
		intent.setAction("empty_search");
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
			Intent.FLAG_ACTIVITY_NEW_TASK);
		// buildIntent() reassigns the field, so the returned Intent is the one built there, with
		// the same action and flags.
		buildIntent();
		return intent;
	}

}
