package de.selvivo.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * Each implementation builds the Intent that starts one screen of the app.
 */
public interface ApplicationModule {

	/**
	 * Builds intent
	 */
	Intent buildIntent();

	/**
	 * Builds intent with bundle
	 */
	Intent buildIntent(Bundle bundle);
}
