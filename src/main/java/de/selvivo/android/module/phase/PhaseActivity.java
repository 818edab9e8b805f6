/*
 * Hosts the injected PhaseTrinityTabsFragment under a toolbar with an up button. onCreate builds
 * the layout and toolbar, has the application inject the intent and fragment fields, creates the
 * sync account for the logged-in user and puts the fragment into the container. The up button and
 * the back key both go through onBackPressed.
 */
package de.selvivo.android.module.phase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.sync.SyncUtils;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.module.settings.MenuOptionsActivity;

import javax.inject.Inject;

/**
 * an activity of the phase module that shows the phase tabs fragment.
 */
public class PhaseActivity extends MenuOptionsActivity {

    @Inject
    Intent intent;

    @Inject
    PhaseTrinityTabsFragment phaseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        // The layout must be set before setToolbar looks up the toolbar view.
        setContentView(R.layout.activity_phase);
        setToolbar();
        ((SelvivoApplication) getApplication()).inject(this);

        final User user = (((SelvivoApplication) getApplication()).getLoggedInUser());
        // Falls back to the app name as the account name when no user is logged in.
        SyncUtils.CreateSyncAccount(this, user != null ? user.getUsername() : getString(R.string.app_name));

        // Runs after injection, since phaseFragment is null until then.
        getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.container, phaseFragment, "fragment_course")
        .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // ret stays false for the home item, so this case returns false even though it was
                // handled.
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setting the toolbar.
     */
    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
