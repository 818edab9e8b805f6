/*
 * Builds the intent for the course screen: GenericModule gives the base intent and
 * ModuleIdentifier.COURSE names the target class, and the Bundle overload starts from
 * GenericModule's bundle variant.
 */
package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Course module
 * 
 */
public class CourseModule implements ApplicationModule {

	@Inject
	SelvivoApplication application;

	@Inject
	GenericModule genericModule;

	Intent intent;

	/**
	 * Constructor
	 */
	public CourseModule() {
	}

	@Override
	public Intent buildIntent() {
		intent = genericModule.buildIntent();
		intent.setClassName(application, ModuleIdentifier.COURSE.getName());
		return intent;
	}

	@Override
	public Intent buildIntent(Bundle bundle) {
		intent = genericModule.buildIntent(bundle);
		buildIntent();
		return intent;
	}

}
