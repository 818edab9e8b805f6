/*
 * Hosts a QbankWebViewFragment for either a question-of-the-day URL or a question bank item with a
 * URL type, passing every intent extra on as the fragment's arguments. Without a logged-in user it
 * only asks the medicine ModuleMediator to log out and adds no fragment. The system back button is
 * swallowed, so the toolbar home button is the way shown here to leave the screen.
 */
package de.selvivo.android.module.qbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.User;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.DateUtils;

import javax.inject.Inject;
import javax.inject.Named;

import me.leolin.shortcutbadger.ShortcutBadger;

public class QOTDWebviewActivity extends RequestedOrientationActivity {
	/**
	 * onCreate checks whether this extra is present, not what its value is, to decide whether the
	 * QOTD is marked answered.
	 */
	public static final String EXTRA_QOTD_URL = "extra_qotd_url";
	public static final String EXTRA_QBANK_ASSIGNMENTS_URL = "extra_qbank_assignments_url";

	@Inject
	SelvivoApplication application;
	@Inject
	@Named("medicine")
	ModuleMediator moduleMediator;
	@Inject
	AppSharedPreferences preferences;

	public static Intent createIntent(Context context, String qotdUrl) {
		Intent intent = new Intent(context, QOTDWebviewActivity.class);
		intent.putExtra(EXTRA_QOTD_URL, qotdUrl);
		return intent;
	}

	/**
	 * These two keys are plain literals, so anything reading them has to use the same strings;
	 * QbankItem and QbankUrlType must be Parcelable or Serializable for putExtra to accept them.
	 */
	public static Intent createIntent(Context context, QbankItem qbankItem, QbankUrlType qbankUrlType) {
		Intent intent = new Intent(context, QOTDWebviewActivity.class);
		intent.putExtra("extra_qbank", qbankItem);
		intent.putExtra("extra_qbank_type_url", qbankUrlType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qotd_webview);
		((SelvivoApplication) getApplication()).component().inject(this);
		User loggedInUser = application.getLoggedInUser();

		if (loggedInUser == null) {
			moduleMediator.logout(true);
		} else {
			// Opening this screen for the QOTD marks the current QOTD date as answered for the user and
			// clears the launcher badge.
			if (getIntent().hasExtra(EXTRA_QOTD_URL)) {
				preferences.setUserAnsweredQotd(loggedInUser.getUId(),
						HomeContentFragment.getCurrentQotdDate(DateUtils.YY_MM_DD_DATE_FORMAT), true);
				ShortcutBadger.removeCount(this);
			}

			// The whole extras bundle, from whichever createIntent form was used, becomes the
			// fragment's arguments.
			QbankWebViewFragment mNavigationDrawerFragment = new QbankWebViewFragment();
			Bundle extras = getIntent().getExtras();
			mNavigationDrawerFragment.setArguments(extras);
			// commitAllowingStateLoss lets the replace go through even after the activity's state
			// was saved, but the transaction can then be lost if the activity is restored from
			// that state.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container,
							mNavigationDrawerFragment, null).commitAllowingStateLoss();
		}
	}

	@Override
	public void onBackPressed() {
		// Only logs, and the activity stays open.
		Log.d(QbankWebViewFragment.LOG_TAG, "Disabled back navigation.");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up button calls the superclass onBackPressed directly, getting around the
			// override above, and then returns false.
			case android.R.id.home:
				super.onBackPressed();
				return false;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
