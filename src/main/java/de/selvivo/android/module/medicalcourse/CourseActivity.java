package de.selvivo.android.module.medicalcourse;

import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

/**
 * The course screen the mediator opens (openCourse). Its extras ("arg_course_uid", "title", "tab")
 * become the arguments of the injected CourseTrinityFragment that shows the course.
 */
public class CourseActivity extends RequestedOrientationActivity {

    @Inject
    CourseTrinityFragment medicalCourseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getApplication()).component().inject(this);
        setContentView(R.layout.activity_course);

        // The injected fragment replaces any copy the fragment manager restored, since only this
        // one has its members injected.
        medicalCourseFragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, medicalCourseFragment, "fragment_course")
                .commit();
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
