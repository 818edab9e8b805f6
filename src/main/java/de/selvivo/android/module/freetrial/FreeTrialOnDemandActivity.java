package de.selvivo.android.module.freetrial;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Premium upsell opened by mediator.unlockContent(bundle); the fragment shows the state given in free_trial_on_demand_view_state and finishes this host once the user has access.
 */
public class FreeTrialOnDemandActivity extends RequestedOrientationActivity {

    @Inject
    FreeTrialOnDemandFragment freeTrialOnDemandFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            freeTrialOnDemandFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, freeTrialOnDemandFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
