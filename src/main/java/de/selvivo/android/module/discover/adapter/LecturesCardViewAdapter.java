/*
 * Shows lectures as cards in a RecyclerView, reusing the course card layout. Each card has an
 * HTML-rendered title and an image loaded by the injected wrapper, and taps are reported to one
 * listener with a position. The constructor injects this adapter through the application component
 * first. addItems appends lectures not yet present and refreshes the cards. setCoursesList swaps
 * the list without any refresh.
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
import de.selvivo.android.model.Lecture;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LecturesCardViewAdapter extends RecyclerView.Adapter<LecturesCardViewAdapter.CourseViewHolder> {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    private List<Lecture> items;
    private OnItemClickListener mItemClickListener;


    public LecturesCardViewAdapter(final Context context, List<Lecture> items) {
        // The application context has to be a SelvivoApplication. Injection comes first so image
        // loading works on the first bind.
        SelvivoApplication app = (SelvivoApplication) context.getApplicationContext();
        app.component().inject(this);

        this.context = context;
        this.items = items;
    }

    /**
     * The setter name starts with a capital S. It must be called before any card is tapped, since
     * both click handlers use the listener unchecked.
     */
    public void SetOnItemClickListener(final OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * The parameter shadows the field, so this.items is the adapter's list and items is the input.
     * Duplicates are found by Lecture.equals through a linear scan. Returns true only when every
     * input was already present: two inputs that both exist give 2 == 2, so true. An empty input
     * also gives true.
     */
    public boolean addItems(List<Lecture> items) {

        // Creates a list only when none exists; otherwise it adds to the caller's list from the
        // constructor.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        int itemExistCount = 0;
        for (Lecture lecture : items) {
            if (!this.items.contains(lecture)) {
                this.items.add(lecture);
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
     * Returns the live lecture list held by the adapter.
     */
    public List<Lecture> getCoursesList() {
        return items;
    }

    public Lecture getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, final int position) {
        // set title
        Lecture item = items.get(position);
        holder.getTitle().setText(Html.fromHtml(item.getTitle()));

        // Lectures supply their image through getImage rather than getImageURL.
        imageWrapper.load(holder.imageView, item.getImage());

        // This overrides the holder's own listener, so taps report the position captured at bind
        // time.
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
     * No notify call is made; the caller must refresh after swapping.
     */
    public void setCoursesList(List<Lecture> items) {
        this.items = items;
    }


    public class CourseViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        private ImageView imageView;
        private ImageView selectableImageView;

        /**
         * The inflated root must be a CardView for the cast below to succeed. The listener set
         * here is replaced on every bind.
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
