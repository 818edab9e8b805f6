/*
 * Builds the details view in onCreateView from the course read out of Realm, then binds the action
 * buttons to the parent fragment when that parent implements ICtaFlow. If no course is found for
 * the uid, the inflated layout is returned without text, image or button setup.
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The details tab of a course page: image, title, description, length and lecture count of the
 * stored course ("arg_course_uid"), and the actions of the page (buy, take for free, try, start),
 * which the parent page carries out (ICtaFlow). On a purchase wall ("is_purchase_wall") the page
 * shows the details only.
 */
public class CourseDetailsFragment extends BaseAppFragment {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * Injection comes first because imageWrapper is used further down.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        View rootView = inflater.inflate(R.layout.fragment_course_details, container, false);
        // Missing arguments give an empty uid and no purchase wall.
        String uid = getArguments() != null ? getArguments().getString("arg_course_uid", "") : "";
        boolean isPurchaseWall = getArguments() != null && getArguments().getBoolean("is_purchase_wall");

        // All course reads happen inside the try block, because the Realm instance is closed when
        // the block ends.
        try (Realm realm = Realm.getDefaultInstance()) {
            Course course = Course.getCourse(realm, uid);
            if (course != null) {
                ((TextView) rootView.findViewById(R.id.title_text_view)).setText(course.getTitle());
                ((TextView) rootView.findViewById(R.id.description)).setText(course.getDescription());
                // Without course details the count is 0. For example, 12 lectures and a duration
                // of 3725 give the plural text for 12, then " · 62 " and the minutes label. The
                // division by 60 drops the remainder.
                int lectures = course.getCourseDetails() != null ? course.getCourseDetails().getLecturesCount() : 0;
                ((TextView) rootView.findViewById(R.id.subtitle)).setText(getResources().getQuantityString(
                        R.plurals.number_of_lectures, lectures, lectures) + " · " + course.getDuration() / 60 + " "
                        + getString(R.string.label_minutes));
                if (course.getImageURL() != null) {
                    imageWrapper.load((ImageView) rootView.findViewById(R.id.imageview), course.getImageURL());
                }
                // Only reached when the course exists; otherwise the buttons keep the visibility
                // set in the layout.
                bindActions(rootView, course, isPurchaseWall);
            }
        }
        return rootView;
    }

    /** Owned courses can be started; others bought, taken for free or tried, as the course allows. */
    private void bindActions(View rootView, Course course, boolean isPurchaseWall) {
        View buy = rootView.findViewById(R.id.action_buy);
        View free = rootView.findViewById(R.id.action_take_free_course);
        View test = rootView.findViewById(R.id.action_test_course);
        View start = rootView.findViewById(R.id.action_continue);
        // Without an ICtaFlow parent, every button is hidden and gets no listener.
        ICtaFlow flow = getParentFragment() instanceof ICtaFlow ? (ICtaFlow) getParentFragment() : null;
        boolean showActions = !isPurchaseWall && flow != null;
        // Case by case: an owned course shows only start. A course that is not owned and is free
        // shows take-for-free, plus buy when isShowBuy. A course that is not owned and not free
        // shows try, plus buy when isShowBuy.
        buy.setVisibility(showActions && !course.isOwned() && course.isShowBuy() ? View.VISIBLE : View.GONE);
        free.setVisibility(showActions && !course.isOwned() && course.isFree() ? View.VISIBLE : View.GONE);
        test.setVisibility(showActions && !course.isOwned() && !course.isFree() ? View.VISIBLE : View.GONE);
        start.setVisibility(showActions && course.isOwned() ? View.VISIBLE : View.GONE);
        // Listeners are set even on a purchase wall, where all the buttons are hidden.
        if (flow != null) {
            buy.setOnClickListener(v -> flow.buyCourse());
            free.setOnClickListener(v -> flow.takeFreeCourse());
            test.setOnClickListener(v -> flow.startTestingCourse());
            start.setOnClickListener(v -> flow.startCourse());
        }
    }
}
