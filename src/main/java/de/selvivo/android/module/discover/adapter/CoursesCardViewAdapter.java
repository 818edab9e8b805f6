/*
 * Shows courses as cards in a RecyclerView, each with an HTML-rendered title and an image loaded
 * by the injected wrapper. Taps go to one listener together with the tapped position. The
 * constructor injects this adapter through the application component before it stores the list.
 * addItems appends only courses not yet present and refreshes the cards. setCoursesList swaps the
 * list without a refresh, so callers must notify the adapter themselves.
 */
package de.selvivo.android.module.discover.adapter;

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


    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    private List<Course> coursesList;
    /**
     * Both click handlers call this without checking it, so it must be set before any card can be
     * tapped.
     */
    private OnItemClickListener mItemClickListener;


    public CoursesCardViewAdapter(Context context, List<Course> coursesList) {
        // The application context must be a SelvivoApplication or this cast throws. Injection
        // runs before the first bind, so imageWrapper is ready.
        SelvivoApplication app = (SelvivoApplication) context.getApplicationContext();
        app.component().inject(this);

        this.context = context;
        this.coursesList = coursesList;
    }


    /**
     * Uses contains, so duplicates are decided by Course.equals, and each check scans the whole
     * list. Returns true when every incoming course was already present. For example, three
     * courses that all exist give 3 == 3, so true. An empty input also gives true, since 0 == 0.
     */
    public boolean addItems(List<Course> items) {

        // A list is created only when none was given. Otherwise courses are added to the list
        // passed in, which the caller still holds.
        if (coursesList == null) {
            coursesList = new ArrayList<>();
        }

        int itemExistCount = 0;
        for (Course course : items) {
            if (!coursesList.contains(course)) {
                coursesList.add(course);
            } else {
                itemExistCount++;
            }
        }

        notifyDataSetChanged();
        return itemExistCount == items.size();
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Returns the live list, so changes made through it show up on the next refresh.
     */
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
    public void onBindViewHolder(CourseViewHolder holder, final int position) {
        // set title
        Course course = coursesList.get(position);
        // Html.fromHtml renders markup in the title instead of showing raw tags.
        holder.getTitle().setText(Html.fromHtml(course.getTitle()));

        imageWrapper.load(holder.imageView, course.getImageURL());

        // This replaces the listener set in the holder's constructor, so taps report the position
        // captured at bind time rather than getAdapterPosition.
        holder.itemView.setOnClickListener((view) -> {
            mItemClickListener.onItemClick(view, position);
        });
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cardview_course, parent, false);

        return new CourseViewHolder(v);
    }

    /**
     * No notify call is made here; the caller must refresh after swapping.
     */
    public void setCoursesList(List<Course> coursesList) {
        this.coursesList = coursesList;
    }

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    /**
     * Kept as an inner class so its click handler can reach the adapter's listener field.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        private ImageView imageView;
        private ImageView selectableImageView;

        /**
         * The root view of item_cardview_course must be a CardView, or the cast on the next line
         * throws.
         */
        public CourseViewHolder(View v) {
            super(v);
            ((CardView) v).setPreventCornerOverlap(true);

            title = (TextView) v.findViewById(R.id.title);
            imageView =  v.findViewById(R.id.image);
            selectableImageView = (ImageView) v.findViewById(R.id.view_selectable);

            v.setOnClickListener((view) -> {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            });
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

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
