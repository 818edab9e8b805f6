/*
 * Feeds a grid of search-result courses, each cell showing an image loaded by the injected wrapper
 * and a title. The constructor injects this adapter through the application component. The list
 * starts null and grows only through addItems, which skips courses already present and refreshes
 * the grid. A selected position starts at -1; setSelectedPosition stores a new one and refreshes
 * the grid.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.adapters.AdapterViewHolder;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchResultContentGridViewAdapter extends BaseAdapter {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    private LayoutInflater layoutInflater;
    private List<Course> coursesItems;
    /**
     * Stays -1 until setSelectedPosition is called; getSelectedPosition returns it as stored.
     */
    private int selectedPosition = -1;

    public SearchResultContentGridViewAdapter(Context context) {
        this.context = context;
        SelvivoApplication app = (SelvivoApplication) context.getApplicationContext();
        app.component().inject(this);
    }

    /**
     * Duplicates are found by Course.equals through a linear scan. Returns true when every input
     * was already present: three inputs of which one is new give 2 == 3, so false. An empty input
     * gives true.
     */
    public boolean addItems(List<Course> items) {

        if (coursesItems == null) {
            coursesItems = new ArrayList<>();
        }

        int itemExistCount = 0;
        for (Course course : items) {
            if (!coursesItems.contains(course)) {
                coursesItems.add(course);
            } else {
                itemExistCount++;
            }
        }

        notifyDataSetChanged();
        return itemExistCount == items.size();
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid stays empty before the first addItems.
        return coursesItems != null ? coursesItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return coursesItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        AdapterViewHolder holder;

        // The course is read before the branch, so position must be below getCount.
        Course course = coursesItems.get(position);
        // Only a fresh inflation builds a holder; a recycled cell reuses the one in its tag.
        if (convertView == null) {

            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = layoutInflater.inflate(R.layout.item_gridview_course, parent, false);

            holder = new AdapterViewHolder();
            holder.setImageView((ImageView) v.findViewById(R.id.image));
            holder.setTitleView((TextView) v.findViewById(R.id.title));

            v.setTag(holder);
        } else {
            holder = (AdapterViewHolder) v.getTag();
        }

        imageWrapper.load(holder.getImageView(), course.getImageURL());

        holder.getTitleView().setText(course.getTitle());

        return v;
    }

    @Override
    public int getViewTypeCount() {
        // A single view type means any recycled cell can be rebound for any position.
        return 1;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // The refresh asks the grid to redraw its cells after the selection changes.
        notifyDataSetChanged();
    }

}
