/*
 * Hosts BookmatcherFragment on a screen with an up arrow and a title in the action bar. onCreate
 * sets the shared discover host layout and adds the fragment to fragment_container. The up arrow
 * goes back through onBackPressed, so it leaves the screen the same way the system back button
 * does.
 */
package de.selvivo.android.app.presentation.home;

import android.os.Bundle;
import android.view.MenuItem;
import de.selvivo.android.R;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;

/** The bookmatcher: find the lectures for a text book page (home toolbar, deep link). */
public class BookmatcherActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_host);
        // getSupportActionBar returns null when the activity has no action bar, so that case is
        // skipped. The screen then has no up arrow and no title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.title_bookmatcher);
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, bookmatcherFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here, and true marks it consumed. Every other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a new fragment on each call, and it is only called on first creation.
     */
    private BookmatcherFragment bookmatcherFragment() {
        return new BookmatcherFragment();
    }
}
