package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.MenuItem;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/** One bookmark list (videos, questions, articles); the intent extras carry the list id under "bookmark". */
public class BookmarkListActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_host);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, bookmarkListFragment())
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
    private BookmarkListFragment bookmarkListFragment() {
        BookmarkListFragment fragment = new BookmarkListFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
