/*
 * Single-fragment screen for a step of registration. onCreate sets the container layout, injects
 * dependencies through the application component and shows an up arrow. Only on first creation
 * does it put a MedicineOnbordingFragment into R.id.container. Both a matching registration result
 * and the up arrow finish the screen.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts one step of the registration flow (MedicineOnbordingFragment); the intent extras
 * (reg_flow, load_user_flow, user_type_id) become the fragment's arguments. A finished
 * registration (request 10005, RESULT_OK) closes the step.
 */
public class MedicineTopicsActivity extends RequestedOrientationActivity {

    /**
     * Only a result with this request code and RESULT_OK closes the screen; any other code or
     * result is passed on to super and otherwise ignored.
     */
    static final int REQUEST_REGISTRATION = 10005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);
        // The theme may give no action bar, in which case the up arrow is skipped instead of
        // failing on null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After a rotation or a restore, the fragment manager brings back the earlier fragment
        // itself; adding one here again would replace it with a fresh one and lose its state.
        if (savedInstanceState == null) {
            MedicineOnbordingFragment fragment = new MedicineOnbordingFragment();
            // When the activity was started without extras, getExtras returns null and the
            // fragment gets no arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REGISTRATION && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the whole screen directly with finish, unlike TopicsActivity, which routes it
        // through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
