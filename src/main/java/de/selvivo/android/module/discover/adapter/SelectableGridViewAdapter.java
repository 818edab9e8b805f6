package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import de.selvivo.android.model.Course;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid view adapter with special ability to select objects.
 *
 */
public class SelectableGridViewAdapter extends ArrayAdapter<Course> {

    /**
     * Created at declaration so clearMap can write into it from the constructor. Field
     * initializers run after super() and before the constructor body.
     */
    private Map<Course, Boolean> selectedCoursesMap = new HashMap<>();

    /**
     * When true, toggling resets every course to unselected before flipping the tapped one.
     */
    private boolean isSingleChoice;
    private List<Course> objects;

    /**
     * Constructor.
     *
     * @param context                The current context.
     * @param resource               The resource ID for a layout file.
     * @param textViewResourceId     The id of the TextView to set the title for the element.
     * @param courses                The list of courses.
     */
    public SelectableGridViewAdapter(Context context, int resource, int textViewResourceId, List<Course> courses) {
        this(context, resource, textViewResourceId, courses, false);
    }

    /**
     * Constructor.
     *
     * @param context           The current context.
     * @param resource          The resource ID for a layout file.
     * @param textViewResourceId The id of the {@link android.widget.TextView} to set the title for the element.
     * @param courses The list of courses.
     *
     * @param isSingleChoice Indicates if the user can do a single choice.
     */
    public SelectableGridViewAdapter(Context context, int resource, int textViewResourceId, List<Course> courses, boolean isSingleChoice) {
        super(context, resource, textViewResourceId, courses);

        clearMap(courses);

        this.isSingleChoice = isSingleChoice;
        // Used only for the single-choice reset. prepareCourses does not replace it.
        this.objects = courses;
    }

    /**
     * Sets each given course to false. Entries for courses not in the list stay as they are.
     */
    private void clearMap(List<Course> courses) {
        // initialize the selected courses
        for (Course course : courses) {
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

    /**
     * Prepared filtered courses.
     *
     * @param courseArray A list of courses.
     */
    protected void prepareCourses(List<Course> courseArray) {
        Map<Course, Boolean> filteredMap = new HashMap<>();
        // Keeps selections for courses still present and drops the rest, as in the card adapter.
        for (Course course:  courseArray) {
            filteredMap.put(course, Boolean.TRUE.equals(getSelectedCoursesMap().get(course)));
        }
        setSelectedCoursesMap(filteredMap);
        notifyDataSetChanged();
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

        if (isSingleChoice) {
            // The reset runs before the toggle, so tapping an already selected item selects it
            // again. Example: A is selected, the reset sets A to false, and the toggle sets A back
            // to true.
            clearMap(objects);
        }

        Map<Course, Boolean> selectedCoursesMap = this.selectedCoursesMap;
        selectedCoursesMap.put(item, !selectedCoursesMap.get(item));
        // Refreshes the whole grid because the single-choice reset may change several cells.
        notifyDataSetChanged();
    }
}
