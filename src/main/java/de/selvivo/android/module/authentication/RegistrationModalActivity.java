package de.selvivo.android.module.authentication;

import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Shown after courses were picked in the older onboarding (extra "courses": their uids): the
 * preview of the pick leads to the registration; a finished registration (request 10005,
 * RESULT_OK) closes this screen with RESULT_OK too.
 */
public class RegistrationModalActivity extends RequestedOrientationActivity {

    static final int REQUEST_REGISTRATION = 10005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);

        if (savedInstanceState == null) {
            RegistrationPreviewFragment fragment = new RegistrationPreviewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REGISTRATION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
