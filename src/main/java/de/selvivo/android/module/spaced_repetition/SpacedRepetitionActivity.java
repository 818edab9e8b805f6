package de.selvivo.android.module.spaced_repetition;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * The user's whole spaced repetition deck (scope "spaced-repetition", id 0): its overview with the
 * review buttons and the deck settings (More menu, quick start, SRR push and deep links).
 */
public class SpacedRepetitionActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_host);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_spaced_repetition);
        }
        if (savedInstanceState == null) {
            // The activity's action bar is the toolbar; the fragment adds its settings menu to it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SpacedRepetitionQuizOverviewFragment.createInstance(
                            WSConfig.SPACED_REPETITION, 0L, false, true, false))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
