package de.selvivo.android.module.authentication;

import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * Host of the older confirm-email screen (ConfirmAccountFragment), which logs in again until the
 * address is confirmed. Back is disabled like on the medical confirmation screen.
 */
public class ConfirmAccountActivity extends RequestedOrientationActivity {

    @Inject
    ConfirmAccountFragment confirmAccountFragment;

    @Override
    public void onBackPressed() {
        // Disable back button
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplicationContext()).component().inject(this);

        if (savedInstanceState == null) {
            confirmAccountFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, confirmAccountFragment)
                    .commit();
        }
    }
}
