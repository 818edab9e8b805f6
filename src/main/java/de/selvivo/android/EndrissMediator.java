/*
 * Routes navigation requests for this app variant by building intents through the injected modules
 * and starting them from the application. Supported flows are authentication, main screen, course,
 * lecture, settings, feedback, registration, login and logout. The other flows throw, so callers
 * must not invoke them for this variant.
 */
package de.selvivo.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import de.selvivo.android.module.authentication.EndrissLoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;

import javax.inject.Inject;

public class EndrissMediator implements ModuleMediator {

	@Inject
	AuthenticationModule authenticationModule;

	@Inject
	HomeModule homeModule;

	@Inject
	LectureModule lectureModule;

	@Inject
	SearchModule searchModule;

	@Inject
	SettingsModule settingsModule;

	@Inject
	LogoutModule logoutModule;

	@Inject
	SelvivoApplication application;

	@Inject
	CourseModule coursesModel;

	public EndrissMediator() {
	}

	@Override
	public void showAuthentication() {
		application.startActivity(authenticationModule.buildIntent());
	}

	@Override
	public void showMainScreen() {
		application.startActivity(homeModule.buildIntent());
	}

	@Override
	public void showOnbording(Bundle args) {
		// IllegalAccessError is an Error, so a catch of Exception around these calls will not
		// catch it.
		throw new IllegalAccessError("B2B has no Onbording");
	}

	@Override
	public void openCourse(Bundle args) {
		// The caller's bundle is passed unchanged to the module's bundle overload.
		application.startActivity(coursesModel.buildIntent(args));
	}

	@Override
	public void openLecture(Bundle args) {
		application.startActivity(lectureModule.buildIntent(args));
	}

	@Override
	public void openSearch(Bundle args) {
		throw new IllegalAccessError("B2B can not access Search yet.");
	}

	@Override
	public void openBookmarkList(Bundle args) {
		throw new IllegalAccessError("App can not access Bookmarks yet.");
	}	
	
	
	@Override
	public void unlockContent(Bundle args) {
		throw new IllegalAccessError("B2B can not access Search yet.");
	}

	@Override
	public void unlockContent() {
		throw new IllegalAccessError("B2B can not access Search yet.");
	}
	
	@Override
	public void openSettings() {
		Bundle settingsArgs = new Bundle();

		// The key string must match exactly wherever it is read; showFeedbackView() uses the same
		// key with a different value.
		settingsArgs
				.putString("arg_fragment_intance", "settings");

		application.startActivity(settingsModule.buildIntent(settingsArgs));
	}

	@Override
	public void showFeedbackView() {
		Bundle settingsArgs = new Bundle();

		settingsArgs
				.putString("arg_fragment_intance", "feedback_b2b");

		application.startActivity(settingsModule.buildIntent(settingsArgs));
	}

	@Override
	public void openPaymentWall(Bundle args) {
		throw new IllegalAccessError("B2B can not access Payment wall");
	}

	@Override
	public void showBookmatcherBookPage() {
		throw new IllegalAccessError("B2B can not access Bookmatcher yet.");
	}

	@Override
	public void showConfirmationScreen(Bundle bundle) {
		// Unlike the other unsupported flows, this one throws IllegalArgumentException.
		throw new IllegalArgumentException(
				"no registration flow for b2b yet.");
	}

	@Override
	public void showRegistration() {
		// The registration address comes from a string resource and opens in whatever app handles
		// ACTION_VIEW for it.
		Intent regIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(application.getResources().getString(R.string.ws_registration)));

		regIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// resolveActivity() returns null when no app can handle the intent, and starting it anyway
		// would throw ActivityNotFoundException, so the toast is shown instead.
		if (regIntent.resolveActivity(application.getPackageManager()) != null) {
			application.startActivity(regIntent);
		} else {
			// no app can open the registration link
			Toast.makeText(application.getApplicationContext(),
					(application.getApplicationContext().getResources().getString(R.string.no_browser_app_error)), Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void showLogin() {
		Intent loginIntent = new Intent(application, EndrissLoginActivity.class);
		// setFlags replaces all flags, leaving only NEW_TASK; the login screen is started directly
		// by class rather than through a module.
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		application.startActivity(loginIntent);
	}

	@Override
	public void logout(boolean isForced) {
		Bundle logoutArgs = new Bundle();
		// The forced flag travels under LogoutActivity.IS_FORCED_LOGOUT into the logout module's
		// bundle overload.
		logoutArgs.putBoolean(LogoutActivity.IS_FORCED_LOGOUT, isForced);
		application.startActivity(logoutModule.buildIntent(logoutArgs));
	}
}
