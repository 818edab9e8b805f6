/*
 * Shows search entries as cards with a title, a description and an image loaded through the
 * injected ImageWrapper. Each card reads its text and image URL from the entry's Source. A tap on
 * the card and a tap on its show-more button both call the listener with the holder's current
 * adapter position, and getItem turns that position back into a SearchEntry.
 */
package de.selvivo.android.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class TopicReviewViewAdapter extends RecyclerView.Adapter<TopicReviewViewAdapter.TopicViewHolder> {

    /**
     * Must not be null, because getItemCount and onBindViewHolder use it without a check.
     */
    private List<SearchEntry> data;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final Context context;
    /**
     * Both click lambdas call this without a null check, so SetOnItemClickListener must run before
     * the first tap.
     */
    private OnItemClickListener mItemClickListener;

    /**
     * Injection runs before any bind so imageWrapper is set. The application context must be a
     * SelvivoApplication.
     */
    public TopicReviewViewAdapter(Context context, List<SearchEntry> data) {
        ((SelvivoApplication) context.getApplicationContext())
                .component()
                .inject(this);

        this.context = context;
        this.data = data;
    }

    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public SearchEntry getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder viewHolder, final int position) {
        // getSource() must return a non-null value for every entry, since its fields are read
        // directly.
        final SearchEntry.Source source = data.get(position).getSource();

        //extract and set title
        viewHolder.getTitle().setText(source.getTitle());
        viewHolder.getDescription().setText(source.getDescription());
        imageWrapper.load(viewHolder.getImageView(), source.getImageUrl());
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_review, parent, false);

        return new TopicViewHolder(view);
    }

    /**
     * Replaces the whole list by reference and refreshes every row.
     */
    public void setData(List<SearchEntry> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        protected TextView title;
        private ImageView imageView;
        protected TextView description;
        private Button showMoreButton;

        public TopicViewHolder(View itemView) {
            super(itemView);

            // The item_topic_review root must be a CardView, or this cast throws.
            CardView cardView = (CardView) itemView;
            cardView.setPreventCornerOverlap(true);

            title = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            description = (TextView) itemView.findViewById(R.id.description);
            showMoreButton = (Button) itemView.findViewById(R.id.show_more);
            // Each handler passes its own view, so a listener can tell a card tap from a show-more
            // tap by the view's id. getAdapterPosition() can be RecyclerView.NO_POSITION (-1)
            // while an update is pending.
            itemView.setOnClickListener(v -> mItemClickListener.onItemClick(v, getAdapterPosition()));
            showMoreButton.setOnClickListener(v -> mItemClickListener.onItemClick(v, getAdapterPosition()));
        }

        public TextView getDescription() {
            return description;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getTitle() {
            return title;
        }
    }
}
