/*
 * Hosts DownloadedLecturesFragment in the shared discover host layout, with a titled action bar
 * and an up arrow. onCreate adds the fragment once, on first creation. The up arrow goes back
 * through onBackPressed, so it acts like the system back button.
 */
package de.selvivo.android.app.presentation.home;

import android.os.Bundle;
import android.view.MenuItem;
import de.selvivo.android.R;
import de.selvivo.android.module.home.DownloadedLecturesFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

/** The lectures downloaded for offline use (home downloads card). */
public class DownloadsActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_host);
        // With no action bar, which AppCompat reports as null, the title and up arrow are skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_downloads);
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new DownloadedLecturesFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up item is consumed here, and everything else falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
