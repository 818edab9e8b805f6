package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Opened from the confirm-email screen ("check registration"): what to do when the confirmation mail has not arrived.
 */
public class VerifyEmailOptionsActivity extends RequestedOrientationActivity {

    @Inject
    VerifyEmailOptionsFragment verifyEmailOptionsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            verifyEmailOptionsFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, verifyEmailOptionsFragment)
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
