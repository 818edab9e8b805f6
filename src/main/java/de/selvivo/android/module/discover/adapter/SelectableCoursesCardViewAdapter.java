package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A card view {@link de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter} manager with special ability to select objects.
 *
 */
public class SelectableCoursesCardViewAdapter extends CoursesCardViewAdapter {

    @Named("glide")
    @Inject
    ImageWrapper imageWrapper;

    /**
     * Selection state for each course, keyed by Course equality and hash; true means selected.
     * HashMap order is unrelated to list positions.
     */
    private Map<Course, Boolean> selectedCoursesMap;

    /**
     * The constructor.
     *
     * @param context     The current context.
     * @param courseArray The courses to set the data source.
     */
    public SelectableCoursesCardViewAdapter(Context context, List<Course> courseArray) {
        // The super constructor runs before injection, so imageWrapper stays null until the inject
        // call below.
        super(context, courseArray);

        // The application context must be a SelvivoApplication, or this cast throws
        // ClassCastException.
        SelvivoApplication app = (SelvivoApplication) context.getApplicationContext();
        app.component().inject(this);

        // initialize the selected courses
        selectedCoursesMap = new HashMap<>();
        // Every course starts unselected. Binding and toggling unbox the stored Boolean, so each
        // shown course needs an entry.
        for (Course course : courseArray) {
            selectedCoursesMap.put(course, false);
        }
    }

    /**
     * Returns the selected courses to grid view by user touch.
     *
     * @return The selected courses array list.
     */
    public ArrayList<Course> getSelectedCourses() {
        ArrayList<Course> result = new ArrayList<>();

        // Iterates in HashMap order, so the result is not in grid order.
        for (Map.Entry<Course, Boolean> entry : selectedCoursesMap.entrySet()) {
            Course key = entry.getKey();
            boolean s = entry.getValue();

            if (s) {
                result.add(key);
            }
        }

        return result;
    }

    /**
     * Returns the selected courses to grid view by the user.
     *
     * @return The selected courses map.
     */
    public Map<Course, Boolean> getSelectedCoursesMap() {
        // Returns the live map, so changes made by the caller change what the adapter shows.
        return selectedCoursesMap;
    }

    /**
     * Returns the selected courses unique IDs to grid view by user touch.
     *
     * @return The courses unique IDs array list.
     */
    public ArrayList<String> getSelectedCoursesUIds() {
        ArrayList<String> result = new ArrayList<>();

        for (Map.Entry<Course, Boolean> entry : selectedCoursesMap.entrySet()) {
            Course key = entry.getKey();
            boolean s = entry.getValue();
            if (s) {
                result.add(key.getUId());
            }
        }

        return result;
    }

    @Override
    public void onBindViewHolder(CoursesCardViewAdapter.CourseViewHolder holder, int position) {

        Course course = getCoursesList().get(position);
        holder.getTitle().setText(course.getTitle());
        imageWrapper.load(holder.getImageView(), course.getImageURL());
        holder.getSelectableImageView().setVisibility(View.VISIBLE);
        // Unboxed to a primitive, so the course at this position must have an entry in the map.
        boolean checked = getSelectedCoursesMap().get(course);
        if (checked) {
            holder.getSelectableImageView().setImageResource(R.drawable.ic_check_circle_24px);
            holder.getSelectableImageView().setImageTintList(ContextCompat.getColorStateList(getContext(), R.color.le_frog_600));
        } else {
            holder.getSelectableImageView().setImageResource(R.drawable.plus_white_border);
            holder.getSelectableImageView().setImageTintList(null);
        }
    }

    @Override
    public CoursesCardViewAdapter.CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cardview_course, parent, false);
        return new CourseViewHolder(v);
    }

    /**
     * Rebuilds the map for the new list. Courses in both lists keep their selection, and courses
     * missing from the new list lose their entry. Example: {A:true, B:true} with the new list [A]
     * gives {A:true}.
     */
    protected void prepareCourses(List<Course> courseArray) {
        Map<Course, Boolean> filteredMap = new HashMap<>();
        for (Course course : courseArray) {
            filteredMap.put(course, Boolean.TRUE.equals(getSelectedCoursesMap().get(course)));
        }
        setSelectedCoursesMap(filteredMap);
        notifyDataSetChanged();
    }

    /**
     * Sets the adapter courses.
     *
     * @param courseArray The list of courses.
     */
    public void setCourses(List<Course> courseArray) {
        // The list must be set before prepareCourses, because its notifyDataSetChanged rebinds
        // from getCoursesList.
        setCoursesList(courseArray);
        prepareCourses(courseArray);
    }

    /**
     * Sets the selected courses map.
     *
     * @param selectedCoursesMap The map with courses and boolean values.
     */
    public void setSelectedCoursesMap(Map<Course, Boolean> selectedCoursesMap) {
        this.selectedCoursesMap = selectedCoursesMap;
    }

    /**
     * Sets the selected item position.
     *
     * @param position The position integer value.
     */
    public void setSelectedPosition(int position) {
        Course item = getItem(position);
        Map<Course, Boolean> selectedCoursesMap = this.selectedCoursesMap;
        // Flips only this course and rebinds just this row.
        selectedCoursesMap.put(item, !selectedCoursesMap.get(item));
        notifyItemChanged(position);
    }
}
