package de.selvivo.android.module.payment;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Shown instead of the pay wall to a user the server counts as subscribed: the fragment explains why access is missing (next_payment_date, error).
 */
public class SubscribedUserActivity extends RequestedOrientationActivity {

    @Inject
    SubscribedUserFragment subscribedUserFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            subscribedUserFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, subscribedUserFragment)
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
