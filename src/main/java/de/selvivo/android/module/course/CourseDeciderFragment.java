/*
 * Chooses between the course content and the payment screen for a course named in the fragment
 * arguments. init runs once the activity exists and reads the course uid and titles. It looks the
 * course up in Realm and, when none is stored, builds a Course from the arguments instead.
 * loadUserArea then puts a LearnCourseFragment or a PaymentFragment into the container. Injection
 * happens in onCreateView, which runs before onActivityCreated.
 */
package de.selvivo.android.module.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import javax.inject.Inject;

public class CourseDeciderFragment extends BaseAppFragment {

    private static final String LOG_TAG = "CourseDeciderFragment";

    @Inject SelvivoApplication application;

    private void init() {
        // Requires an arguments bundle; the two titles are only used when no stored course is
        // found.
        final String courseUid = getArguments().getString("arg_course_uid");
        final String normalizedCourseTitle = getArguments().getString("normalized_title");
        final String courseTitle = getArguments().getString("title");

        // try-with-resources closes the Realm when init returns, so the course is read and passed
        // to loadUserArea while the instance is still open.
        try(Realm realm = Realm.getDefaultInstance()) {
            Course course = Course.getCourse(realm, courseUid);
            // When the course is unknown locally, a new Course holding only uid and titles is
            // used; it is never written to Realm here.
            if (null == course) {
                course = new Course();
                course.setUId(courseUid);
                course.setNormalizedTitle(normalizedCourseTitle);
                course.setTitle(courseTitle);
            }
            loadUserArea(course);
        }
    }

    /**
     * Shows the course itself when it is accessible, otherwise the payment screen.
     */
    private void loadUserArea(Course course) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (course.isAccessible()) {
            LearnCourseFragment learnCourseFragment = new LearnCourseFragment();
            Bundle args = new Bundle();
            args.putString("arg_course_uid", course.getUId());
            learnCourseFragment.setArguments(args);
            // Both branches use the same tag, so a lookup by "fragment_course" finds whichever
            // screen was chosen.
            fragmentTransaction.replace(R.id.container, learnCourseFragment, "fragment_course");
        } else {
            PaymentFragment paymentFragment = new PaymentFragment();
            Bundle args = new Bundle();
            args.putString("arg_course_uid", course.getUId());
            args.putString("normalized_title", course.getNormalizedTitle());
            args.putString("title", course.getTitle());
            // open_course is always true on this route, and subportal_title falls back to an empty
            // string when it is absent from this fragment's arguments.
            args.putBoolean("open_course", true);
            args.putString("subportal_title", getArguments().getString("subportal_title", ""));
            paymentFragment.setArguments(args);
            fragmentTransaction.replace(R.id.container, paymentFragment, "fragment_course");
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_container_course, container, false);
        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        // The local variable shadows the injected field; it is only used to reach the component
        // that fills that field.
        application.component().inject(this);
        return view;
    }
}
