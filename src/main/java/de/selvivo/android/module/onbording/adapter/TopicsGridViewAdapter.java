/*
 * Grid adapter that draws each topic tile from its own list reference. The picked state lives in
 * the parent SelectableGridViewAdapter's selected-courses map and is looked up by Course.
 * getCount, getItem and getView all read the local list. setCourses swaps that list and then hands
 * it to prepareCourses.
 */
package de.selvivo.android.module.onbording.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.module.discover.adapter.SelectableGridViewAdapter;

import java.util.List;

/**
 * The topic tiles of the older onboarding: the topic's title and a mark that shows whether it is
 * picked. In subscription mode only one topic can be picked at a time (single choice).
 */
public class TopicsGridViewAdapter extends SelectableGridViewAdapter {

    /**
     * The same list object that is passed to the parent; setCourses replaces it and passes the new
     * list to prepareCourses as well.
     */
    private List<Course> courses;

    public TopicsGridViewAdapter(Context context, int resource, int textViewResourceId, List<Course> courses,
                                 boolean isSingleChoice) {
        super(context, resource, textViewResourceId, courses, isSingleChoice);
        this.courses = courses;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile is reused, but its title and mark are both set again below, so it never
        // shows the previous topic's state.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_gridview_topic, parent, false);
        Course topic = courses.get(position);
        ((TextView) view.findViewById(R.id.title)).setText(topic.getTitle());
        // The map may have no entry for this course or may hold null; both cases show the
        // unchecked mark, and the null check avoids unboxing null.
        Boolean selected = getSelectedCoursesMap().get(topic);
        ((ImageView) view.findViewById(R.id.view_selectable)).setImageResource(
                selected != null && selected ? R.drawable.ic_check_circle_24px : R.drawable.ic_radio_button_unchecked_24px);
        return view;
    }

    public void setCourses(List<Course> courses) {
        // The field is set before prepareCourses runs, so getCount and getView already see the new
        // list during and after that call.
        this.courses = courses;
        prepareCourses(this.courses);
    }
}
