/*
 * Base activity that its subclasses extend for shared start-up and warning behaviour. On creation
 * it receives its dependencies from the application's component, installs the uncaught-exception
 * handler and locks phones to portrait. Sticky EventBus events trigger an offline-content check, a
 * maintenance-mode redirect and three warning dialogs. Each warning and offline handler removes
 * its event from the bus only when it acts on it, so an event that arrives on a login screen stays
 * for the next activity. Each resume reapplies the stored device language through Lingver and runs
 * the offline check when a stored flag asks for it.
 */
package de.selvivo.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.authentication.SliderActivity;
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.service.api.events.CheckOfflineStatus;
import de.selvivo.android.service.api.events.ShowContentDeletedWarning;
import de.selvivo.android.service.api.events.ShowPleaseLoginWarning;
import de.selvivo.android.service.api.events.ShowPreliminaryDeletionWarning;
import de.selvivo.android.utils.AppExceptionHandler;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The base {@link AppCompatActivity}
 */
public abstract class RequestedOrientationActivity extends AppCompatActivity {

	/**
	 * Filled in by the component's injection in onCreate and null before that call, so no member
	 * below may use it earlier.
	 */
	@Inject
	SelvivoApplication application;

	/**
	 * The "medicine" qualifier selects which ModuleMediator binding is injected; the warning
	 * dialogs use it to open the payment wall.
	 */
	@Inject
	@Named("medicine")
	ModuleMediator moduleMediator;

	@Inject
	AppSharedPreferences preferences;

	@Inject
	ApplicationDownloadManager applicationDownloadManager;

	/**
	 * The last dialog built by each warning handler, kept so that a repeated event does not stack
	 * a second copy while the first is still showing.
	 */
	AlertDialog showContentDeletedWarningAlertBuilder, showPleaseLoginWarningAlertBuilder, showPreliminaryDeletionWarningAlertBuilder;

	private final String LOG_TAG = RequestedOrientationActivity.class.getSimpleName();

	/**
	 * Runs both offline checks on the download manager, content first and then period; shared by
	 * the sticky-event handler and the flag check in onResume.
	 */
	private void checkOfflineStatus() {
		applicationDownloadManager.checkOfflineContent();
		applicationDownloadManager.checkOfflinePeriod();
	}

	protected void handleDeepLink(Intent intent) {
		final String intentString = intent.getDataString();
	}

	/**
	 * Checks if the device orientations are locked
	 *
	 * @return true if the orientations are locked otherwise false
	 */
	protected boolean isOrientationLocked() {
		boolean isLockedStatus = false;

		try {
			// ACCELEROMETER_ROTATION is 1 when auto-rotate is on, so any other value counts as
			// locked; if the setting cannot be read, the method logs the failure and reports
			// unlocked (false).
			isLockedStatus = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) != 1;
		} catch (Settings.SettingNotFoundException e) {
			Log.e(LOG_TAG, "Can not read the screen orientation");
		}

		return isLockedStatus;
	}

	/**
	 * Decides by activity type only, without checking whether a user is present: it returns true
	 * for every activity except AutoLoginActivity and SliderActivity, which keeps the warning
	 * handlers silent on those screens.
	 */
	public boolean isUserLoggedIn() {
		return !(this instanceof AutoLoginActivity) && !(this instanceof SliderActivity);
	}

	/**
	 * Sticky, so a CheckOfflineStatus posted earlier is still delivered; on a login screen it is
	 * left on the bus for a later activity to consume.
	 */
	@Subscribe(sticky = true)
	public void onCheckOfflineStatus(CheckOfflineStatus event) {
		if (isUserLoggedIn()) {
			EventBus.getDefault().removeStickyEvent(event);
			checkOfflineStatus();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the stored language so that a configuration change such as a rotation keeps
		// the user's chosen language.
		Lingver.getInstance().setLocale(this, preferences.getDeviceLanguage());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((SelvivoApplication) getApplicationContext()).component().inject(this);
		setDeviceRequestedOrientation();
		handleDeepLink(getIntent());
	}

	@Subscribe(sticky = true)
	public void onMaintenanceModeOn(MaintenanceModeActivity.MaintenanceModeEvent event) {
		// Prevents a second maintenance screen from opening on top of itself; the event is removed
		// in both cases, so it is handled once.
		if (!(this instanceof MaintenanceModeActivity)) {
			startActivity(new Intent(this, MaintenanceModeActivity.class));
		}
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The flag is cleared before the check runs, so the check happens once each time the flag
		// is set rather than on every resume.
		if (preferences.getBoolean("check_offline", false)) {
			preferences.writePreference("check_offline", false);
			checkOfflineStatus();
		}

		// The language is set up again on every resume, so a change made elsewhere takes effect
		// when the user returns to this activity.
		application.setupLanguage();

		Lingver.getInstance().setLocale(this, preferences.getDeviceLanguage());
	}

	@Subscribe(sticky = true)
	public void onShowContentDeletedWarning(ShowContentDeletedWarning event) {
		if (isUserLoggedIn()) {
			EventBus.getDefault().removeStickyEvent(event);

			// A new dialog is built only if none exists or the previous one has been closed; for
			// example, a second event that arrives while the first dialog is open adds nothing.
			if (showContentDeletedWarningAlertBuilder == null || !showContentDeletedWarningAlertBuilder.isShowing()) {
				// The dialog cannot be cancelled, so back or a tap outside does not close it; the
				// user must choose subscribe, which opens the payment wall, or got it.
				showContentDeletedWarningAlertBuilder = new AlertDialog.Builder(this)
						.setTitle(getString(R.string.headline_mark_download_content_for_deletion))
						.setMessage(getString(R.string.message_download_content_for_deleted))
						.setPositiveButton(getString(R.string.subscribe_now_button), (dialog, which) -> {
							dialog.dismiss();
							moduleMediator.openPaymentWall(null);
						})
						.setNegativeButton(getString(R.string.response_got_it), (dialog, which) -> {
							// The dismissal is recorded only while a user is logged in.
							if (application.getLoggedInUser() != null) {
								preferences.offlineContentDeletionWarningDismissed(application.getLoggedInUser().getUId(), true);
							}
							dialog.dismiss();
						})
						.setCancelable(false)
						.create();

				showContentDeletedWarningAlertBuilder.show();
			}
		}
	}

	@Subscribe(sticky = true)
	public void onShowPleaseLoginWarning(ShowPleaseLoginWarning event) {
		if (isUserLoggedIn()) {
			EventBus.getDefault().removeStickyEvent(event);

			// Shown only while a user is present and has not dismissed it before; the dismissal is
			// stored per user id, so another user on the same device still sees it.
			if (application.getLoggedInUser() != null && !preferences.isPleaseLoginWarningDismissed(application.getLoggedInUser().getUId())) {
				if (showPleaseLoginWarningAlertBuilder == null || !showPleaseLoginWarningAlertBuilder.isShowing()) {
					// The title format receives event.getDays() under Locale.US, so the number
					// uses ASCII digits whatever the device language; for example, 3 days puts 3
					// into the title's placeholder.
					showPleaseLoginWarningAlertBuilder = new AlertDialog.Builder(this)
							.setTitle(String.format(Locale.US, getString(R.string.headline_please_login_warning), event.getDays()))
							.setMessage(getString(R.string.message_please_login_warning))
							.setPositiveButton(getString(R.string.response_got_it), (dialog, which) -> {
								preferences.pleaseLoginWarningDismissed(application.getLoggedInUser().getUId(), true);
								dialog.dismiss();
							})
							.setCancelable(false)
							.create();

					showPleaseLoginWarningAlertBuilder.show();
				}
			}
		}
	}

	@Subscribe(sticky = true)
	public void onShowPreliminaryDeletionWarning(ShowPreliminaryDeletionWarning event) {
		if (isUserLoggedIn()) {
			EventBus.getDefault().removeStickyEvent(event);

			// Uses the same per-user dismissal flag as the got-it button of the content-deleted
			// dialog, so dismissing either dialog suppresses this warning for that user.
			if (application.getLoggedInUser() != null && !preferences.isOfflineContentDeletionWarningDismissed(application.getLoggedInUser().getUId())) {
				if (showPreliminaryDeletionWarningAlertBuilder == null || !showPreliminaryDeletionWarningAlertBuilder.isShowing()) {
					showPreliminaryDeletionWarningAlertBuilder = new AlertDialog.Builder(this)
							.setTitle(getString(R.string.headline_mark_download_content_for_deletion))
							.setMessage(getString(R.string.message_mark_download_content_for_deletion))
							.setPositiveButton(getString(R.string.subscribe_now_button), (dialog, which) -> {
								dialog.dismiss();
								moduleMediator.openPaymentWall(null);
							})
							.setNegativeButton(getString(R.string.response_got_it), (dialog, which) -> {
								preferences.offlineContentDeletionWarningDismissed(application.getLoggedInUser().getUId(), true);
								dialog.dismiss();
							})
							.setCancelable(false)
							.create();

					showPreliminaryDeletionWarningAlertBuilder.show();
				}
			}
		}
	}

	/**
	 * Called from onCreate, so the default handler is replaced each time a subclass is created,
	 * and each new handler is built with the newest activity.
	 */
	protected void setDeviceRequestedOrientation() {
		// Setup handler for uncaught exceptions.
		Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this));

		// Phones are locked to portrait orientation.
		if (!getResources().getBoolean(R.bool.is_tablet)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	protected void showLoadingScreen(View loadingScreen, boolean show) {
		// A null view is ignored; hiding uses GONE, so the loading screen also gives up its layout
		// space.
		if (loadingScreen != null) {
			loadingScreen.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
}
