/*
 * Shows the injected UnlockContentFragment inside the discover host layout and makes the action
 * bar's Up arrow act as Back. Injection runs in onCreate before the fragment is used, and the
 * fragment is added only on a first start.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.MenuItem;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import javax.inject.Inject;

/** The "unlock my content" offer (mediator.unlockContent()). */
public class UnlockContentActivity extends RequestedOrientationActivity {
    /**
     * Supplied by the app component; it stays null until inject runs in onCreate.
     */
    @Inject
    UnlockContentFragment unlockContentFragment;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        // The injection above has to come before the transaction below, which uses
        // unlockContentFragment.
        setContentView(R.layout.activity_discover_host);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, unlockContentFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves exactly like Back and returns to whatever screen lies below, not to a
            // fixed parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
