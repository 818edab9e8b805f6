/*
 * Host screen of the older onboarding. It sets the container layout, injects dependencies, shows
 * an up arrow and, only on first creation, places a TopicsFragment in R.id.container with the
 * intent extras as its arguments. A registration result with code 10005 and RESULT_OK finishes it.
 * The up arrow acts like the back key.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Host of the older onboarding: the topic grid (TopicsFragment), which replaces itself by the
 * course picker (TopicCoursesFragment) in the same container. A finished registration (request
 * 10005, RESULT_OK) closes it.
 */
public class TopicsActivity extends RequestedOrientationActivity {

    /**
     * Same value as in MedicineTopicsActivity; results with any other code, or with a result other
     * than RESULT_OK, leave the screen open.
     */
    static final int REQUEST_REGISTRATION = 10005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((SelvivoApplication) getApplication()).component().inject(this);
        // Guards against themes without an action bar, where getSupportActionBar returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the fragment manager restores the current fragment, which may be the
        // course picker by then; replacing it again would throw the user back to the topic grid.
        if (savedInstanceState == null) {
            TopicsFragment fragment = new TopicsFragment();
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
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it behaves exactly like the back key rather than
            // always closing the screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
