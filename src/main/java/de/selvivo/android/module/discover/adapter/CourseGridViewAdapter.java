/*
 * Supplies grid cells for a list of courses, each showing a title and an image loaded through the
 * injected image wrapper. When onboarding mode is on, each cell also shows a selection marker. Its
 * look comes from the selection map held by the parent adapter: a tinted check icon for a selected
 * course, a plus icon otherwise. setCourses swaps the list read by getCount, getItem and getView,
 * then hands the same list to the parent's prepareCourses.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.adapters.AdapterViewHolder;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseGridViewAdapter extends SelectableGridViewAdapter {

    /**
     * The constructor does not set this field, so it must be injected before the first getView
     * call, which dereferences it.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    private LayoutInflater layoutInflater;
    private List<Course> courses;
    /**
     * False by default. While false, getView does not touch the selection marker view at all.
     */
    private boolean isOnbordingEnabled;


    public CourseGridViewAdapter(final Context context, int columnSize, int selectionLimit, List<Course> courses) {
        super(context, columnSize, selectionLimit, courses);
        this.context = context;
        this.courses = courses;
    }

    public void enableOnbordingMode(boolean value) {
        isOnbordingEnabled = value;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Course getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        View v = convertView;
        AdapterViewHolder holder;

        // A holder is built only for a freshly inflated cell; a recycled cell reuses the holder
        // stored in its tag.
        if (convertView == null) {

            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.item_gridview_course, parent, false);

            holder = new AdapterViewHolder();
            holder.setImageView((ImageView) v.findViewById(R.id.image));
            holder.setTitleView((TextView) v.findViewById(R.id.title));
            holder.setSelectableImageView((ImageView) v.findViewById(R.id.view_selectable));

            v.setTag(holder);

        } else {
            holder = (AdapterViewHolder) v.getTag();
        }

        Course course = courses.get(position);
        holder.getTitleView().setText(course.getTitle());

        imageWrapper.load(holder.getImageView(), course.getImageURL());

        if (isOnbordingEnabled) {
            // enable the onboarding stuff
            holder.getSelectableImageView().setVisibility(View.VISIBLE);

            // get returns a Boolean that is unboxed here, so every course shown must have an entry
            // in the parent's selection map.
            if (getSelectedCoursesMap().get(course)) {
                holder.getSelectableImageView().setImageResource(R.drawable.ic_check_circle_24px);
                holder.getSelectableImageView().setImageTintList(ContextCompat.getColorStateList(context, R.color.le_frog_600));
            } else {
                holder.getSelectableImageView().setImageResource(R.drawable.plus_white_border);
                // The tint is cleared because a recycled cell may still carry the green tint of a
                // course that was selected.
                holder.getSelectableImageView().setImageTintList(null);
            }
        }
        return v;
    }

    /**
     * The same list object is kept here and passed to the parent, so both read one list.
     */
    public void setCourses(List<Course> courses) {
        this.courses = courses;
        prepareCourses(this.courses);
    }
}
