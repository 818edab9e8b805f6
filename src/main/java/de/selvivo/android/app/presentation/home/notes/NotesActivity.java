/*
 * Hosts NotesFragment, built through its companion newInstance(true), in the shared discover host
 * layout. Unlike the other screens of this kind, it sets no action bar title, only the up arrow.
 * The up arrow goes back through onBackPressed.
 */
package de.selvivo.android.app.presentation.home.notes;

import android.os.Bundle;
import android.view.MenuItem;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/** The user's lecture notes (More menu). */
public class NotesActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_host);
        // The null check skips the up arrow when the activity has no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, NotesFragment.Companion.newInstance(true))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up item is consumed, and the rest go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
