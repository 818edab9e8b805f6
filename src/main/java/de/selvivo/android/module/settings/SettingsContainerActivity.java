/*
 * Picks the fragment from the arg_fragment_intance extra, on a first start only. Empty, missing or
 * "settings" gives SettingsFragment, and any other value gives FeedbackFragment. Either fragment
 * receives all of the intent's extras as its arguments. On recreation the fragment manager
 * restores whichever fragment was shown.
 */
package de.selvivo.android.module.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts the settings list or, when opened for feedback ("feedback" / "report_bug_view" in
 * arg_fragment_intance), the feedback form. Without the extra the settings list shows.
 */
public class SettingsContainerActivity extends RequestedOrientationActivity {

    /**
     * Callers must put this exact key string in their intents; changing it breaks every intent
     * built with the old text.
     */
    public static final String ARG_FRAGMENT_INSTANCE = "arg_fragment_intance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState == null) {
            String fragmentInstance = getIntent().getStringExtra(ARG_FRAGMENT_INSTANCE);
            // TextUtils.isEmpty covers both null and "", so an intent without the extra shows the
            // settings list.
            if (TextUtils.isEmpty(fragmentInstance) || TextUtils.equals(fragmentInstance, "settings")) {
                setTitle(R.string.action_settings);
                SettingsFragment settingsFragment = new SettingsFragment();
                settingsFragment.setArguments(getIntent().getExtras());
                // The "settings" tag lets this fragment be found again by tag; the feedback
                // fragment gets no tag.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, settingsFragment, "settings").commit();
            } else {
                FeedbackFragment feedbackFragment = new FeedbackFragment();
                feedbackFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.container, feedbackFragment).commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this activity and returns to the screen that started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
