/*
 * Shows a list of topic reviews as cards in a RecyclerView, filling each card's title, description
 * and image from one TopicReview. The constructor injects the named image loader before anything
 * else, and onBindViewHolder uses it to load each card's image from its URL. The list is held by
 * reference and replaced whole through setData, which redraws every row. A click on a card is
 * passed, with the row position, to the listener registered through SetOnItemClickListener.
 */
package de.selvivo.android.module.courselevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.courselevel.TopicReview;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TopicReviewCardViewAdapter extends RecyclerView.Adapter<TopicReviewCardViewAdapter.TopicViewHolder> {

    /**
     * Used in onBindViewHolder for every row to load the card image into its ImageView.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;

    /**
     * Held by reference, not copied, so the caller's later changes to the list appear at the next
     * redraw. getItemCount reads its size, so it must not be null.
     */
    private List<TopicReview> data;
    /**
     * Each card's click handler calls this directly with no null check, so it must be set before
     * any card can be clicked.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Injection runs first, so the application context must be a SelvivoApplication; until then
     * imageWrapper is null.
     */
    public TopicReviewCardViewAdapter(Context context, List<TopicReview> topics) {
        ((SelvivoApplication) context.getApplicationContext()).inject(this);
        this.context = context;
        data = topics;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public TopicReview getItem(int position) {
        return data.get(position);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        TopicReview tr = data.get(position);
        holder.getTitle().setText(tr.getTitle());
        holder.getDescription().setText(tr.getDescription());
        imageWrapper.load(holder.getImageView(), tr.getImageUrl());
    }

    @Override
    public TopicReviewCardViewAdapter.TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_review, parent, false);
        return new TopicViewHolder(v);
    }

    /**
     * Replaces the whole list reference and redraws all rows; no per-item change events are sent.
     */
    public void setData(List<TopicReview> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        protected TextView description;
        private ImageView imageView;

        public TopicViewHolder(View v) {
            super(v);
            // The inflated root of item_topic_review is cast to CardView, so that layout's root
            // element must be a CardView.
            CardView cv = (CardView) v;
            cv.setPreventCornerOverlap(true);
            title = (TextView) v.findViewById(R.id.title);
            imageView = (ImageView) v.findViewById(R.id.image);
            description = (TextView) v.findViewById(R.id.description);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current position, which is
                    // RecyclerView.NO_POSITION (-1) while the adapter is in the middle of an
                    // update.
                    mItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }

        public TextView getTitle() {
            return title;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getDescription() {
            return description;
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
