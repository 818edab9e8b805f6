/*
 * Opens the course learning screen: on first creation LearnCourseFragment goes into R.id.container
 * under the tag "fragment_course", and the action bar's up arrow acts as back.
 */
package de.selvivo.android.module.course;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

/**
 * Hosts LearnCourseFragment; the intent extras ("arg_course_uid", "normalized_title", "title" ...)
 * become its arguments.
 */
public class LearnCourseActivity extends RequestedOrientationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        setContentView(R.layout.activity_course);

        // This is skipped on recreation, where the fragment manager brings back the fragment under
        // the same tag.
        if (savedInstanceState == null) {
            LearnCourseFragment fragment = new LearnCourseFragment();
            // With no extras the fragment still gets an empty Bundle, so its getArguments() is not
            // null.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, "fragment_course")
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
