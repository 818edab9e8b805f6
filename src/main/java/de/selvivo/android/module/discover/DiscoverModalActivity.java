package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * The course shop's modal screen. "arg_fragment_intance" says what it shows: "learn" a course
 * page, "description" its description, "reviews" its reviews; the other extras go to that
 * fragment as its arguments.
 */
public class DiscoverModalActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_host);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        }
        if (savedInstanceState == null) {
            String instance = getIntent().getStringExtra("arg_fragment_intance");
            Fragment fragment;
            if ("description".equals(instance)) {
                fragment = new DescriptionModalFragment();
            } else if ("reviews".equals(instance)) {
                fragment = new ReviewsModalFragment();
            } else {
                fragment = new de.selvivo.android.module.course.CourseDeciderFragment();
            }
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
