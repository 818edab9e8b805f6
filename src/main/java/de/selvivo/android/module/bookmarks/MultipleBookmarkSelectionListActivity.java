/*
 * Hosts the bookmark-list chooser: on first creation it puts MultipleBookmarkSelectionFragment,
 * built from the intent extras, into the shared host layout, and the action bar's up arrow acts as
 * back.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/** Chooses the bookmark lists of a lecture or course; the intent extras go to the fragment as they are. */
public class MultipleBookmarkSelectionListActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout provides R.id.fragment_container, which the transaction below fills.
        setContentView(R.layout.activity_discover_host);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_bookmarks);
        }
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, MultipleBookmarkSelectionFragment.newInstance(getIntent().getExtras()))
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
