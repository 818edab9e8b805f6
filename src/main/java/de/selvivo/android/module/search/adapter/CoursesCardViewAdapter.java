/*
 * Shows courses as clickable cards in a RecyclerView. Each card has an HTML-rendered title and an
 * image loaded through the injected ImageWrapper. The list can be replaced with setCoursesList or
 * extended with addItems, which skips courses it already holds. A click goes to the listener set
 * by SetOnItemClickListener with the item's position, and getItem turns that position back into a
 * Course.
 */
package de.selvivo.android.module.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CoursesCardViewAdapter extends RecyclerView.Adapter<CoursesCardViewAdapter.CourseViewHolder> {

    /**
     * May be null. getItemCount then reports zero, and addItems creates an empty list before
     * adding. getItem and onBindViewHolder assume the list is set.
     */
    private List<Course> coursesList;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    /**
     * The click lambdas call this without a null check, so it must be set before the first tap on
     * a card.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Injection runs first so imageWrapper is set before any bind. The application context must be
     * a SelvivoApplication, otherwise the cast throws.
     */
    public CoursesCardViewAdapter(Context context, List<Course> coursesList) {
        ((SelvivoApplication) context.getApplicationContext())
                .component()
                .inject(this);

        this.context = context;
        this.coursesList = coursesList;
    }

    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Appends courses not yet in the list, matching them through contains and so through Course
     * equality, and returns true when nothing new was found. Example: with [A, B] held and [B, C]
     * passed, C is added and one duplicate is counted, so 1 != 2 returns false. An empty newItems
     * gives 0 == 0 and returns true. A course repeated inside newItems is added once and counted
     * as a duplicate the second time.
     */
    public boolean addItems(List<Course> newItems) {
        if (coursesList == null) {
            coursesList = new ArrayList<>();
        }
        int dupplicates = 0;
        for (Course item : newItems) {
            if (!coursesList.contains(item))
                coursesList.add(item);
            else
                dupplicates++;
        }

        // Refreshes every row, even when every item was a duplicate and nothing was added.
        notifyDataSetChanged();

        return dupplicates == newItems.size();
    }

    protected Context getContext() {
        return context;
    }

    public List<Course> getCoursesList() {
        return coursesList;
    }

    public Course getItem(int position) {
        return coursesList.get(position);
    }

    @Override
    public int getItemCount() {
        return coursesList != null ? coursesList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final CourseViewHolder viewHolder, final int position) {
        final Course course = coursesList.get(position);

        //extract and set title
        viewHolder.getTitle().setText(Html.fromHtml(course.getTitle()));
        imageWrapper.load(viewHolder.imageView, course.getImageURL());

        // Replaces the handler set in the holder's constructor with one that reports the position
        // captured at bind time instead of getAdapterPosition().
        viewHolder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, position));
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_cardview_course, parent, false);

        return new CourseViewHolder(view);
    }

    /**
     * Unlike addItems, this does not notify the adapter, so the RecyclerView shows the new list
     * only after the caller calls notifyDataSetChanged.
     */
    public void setCoursesList(List<Course> coursesList) {
        this.coursesList = coursesList;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public class CourseViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        private ImageView imageView;
        private ImageView selectableImageView;

        public CourseViewHolder(View itemView) {
            super(itemView);


            // The inflated item_cardview_course root must be a CardView, or this cast throws.
            CardView cardView = (CardView) itemView;
            cardView.setPreventCornerOverlap(true);

            title = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            selectableImageView = (ImageView) itemView.findViewById(R.id.view_selectable);
            // This first handler reports the holder's current adapter position. onBindViewHolder
            // replaces it on every bind.
            itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, getAdapterPosition()));
        }

        public ImageView getImageView() {
            return imageView;
        }

        public ImageView getSelectableImageView() {
            return selectableImageView;
        }

        public TextView getTitle() {
            return title;
        }
    }
}
