/*
 * Shows one of two confirm-account fragments in its container and ignores the back button. After
 * injection, on first creation only, it checks the intent's EXTRA_SOURCE extra. "register.json"
 * selects MedicalConfirmAccountFragment; any other value, or none, selects
 * MedicalSocialLoginConfirmAccountFragment. The chosen fragment receives the intent's extras as
 * its arguments.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.TextUtils;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

public class MedicalConfirmAccountActivity extends RequestedOrientationActivity {

    @Inject
    MedicalConfirmAccountFragment confirmAccountFragment;

    @Inject
    MedicalSocialLoginConfirmAccountFragment confirmSocialAccountFragment;

    /**
     * The empty body swallows back presses, so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
        // Disable back button
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        final SelvivoApplication app = (SelvivoApplication) getApplicationContext();
        app.component().inject(this);

        // On recreation the fragment manager restores the fragment already in the container.
        // Replacing it again would discard the restored one and its state.
        if (savedInstanceState == null) {
            if (TextUtils.equals(getIntent().getStringExtra(MedicalSocialLoginConfirmAccountFragment.EXTRA_SOURCE), "register.json")) {
                confirmAccountFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction()
                      .replace(R.id.container, confirmAccountFragment)
                      .commit();
            } else {
                confirmSocialAccountFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction()
                      .replace(R.id.container, confirmSocialAccountFragment)
                      .commit();
            }
        }
    }
}
