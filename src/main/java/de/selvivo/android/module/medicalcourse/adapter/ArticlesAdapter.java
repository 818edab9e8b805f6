/*
 * Shows a list of TopicReview items as cards in a RecyclerView, each with a title, a description
 * and an image that the injected ImageWrapper loads from the item's URL. The adapter reads
 * straight from the list it was given, so getItem, getItemCount and binding all see later changes
 * to that list, and setData swaps in a new list and redraws every row. Clicks on a card or on its
 * show-more button go to the one registered OnItemClickListener with the row's adapter position.
 */
package de.selvivo.android.module.medicalcourse.adapter;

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
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.TopicViewHolder>{

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * Must be set through SetOnItemClickListener before any card or button is tapped, because both
     * click handlers call it directly.
     */
    private OnItemClickListener mItemClickListener;
    private List<TopicReview> data;

    /**
     * The context's application must be a SelvivoApplication. Injection happens here, so
     * imageWrapper is set before any row is bound. The list is kept by reference and not copied.
     */
    public ArticlesAdapter(Context ctx, List<TopicReview> data){
        super();

        SelvivoApplication application = (SelvivoApplication) ctx.getApplicationContext();
        application.component().inject(this);

        this.data = data;

    }

    public void SetOnItemClickListener(final OnItemClickListener listener){

        this.mItemClickListener = listener;

    }

    public TopicReview getItem(int position){

        return data.get(position);

    }

    @Override
    public int getItemCount() {

        return data.size();
    }


    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {

        TopicReview item = data.get(position);

        holder.getTitle().setText(item.getTitle());
        holder.getDescription().setText(item.getDescription());

        // Loading on every bind replaces whatever image a recycled holder showed for its previous
        // item.
        imageWrapper.load(holder.getImageView(), item.getImageUrl());

    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the item view itself; the layout's
        // root must be a CardView, since the holder casts it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_review, parent, false);
        return new TopicViewHolder(itemView);

    }


    public void setData(List<TopicReview> data){
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * An inner, non-static class, so its click handlers read the adapter's current listener at tap
     * time rather than at creation.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder{

        protected TextView title;
        private ImageView imageView;
        protected TextView description;
        private Button showMoreButton;

        public TopicViewHolder(View view){

            super(view);

            ((CardView) view).setPreventCornerOverlap(true);

            title = view.findViewById(R.id.title);
            imageView = view.findViewById(R.id.image);
            description = view.findViewById(R.id.description);
            showMoreButton = view.findViewById(R.id.show_more);

            // The listener gets the clicked view, so it can tell the card from the show-more
            // button even though both report the same position.
            view.setOnClickListener(child -> {
                mItemClickListener.onItemClick(child, getAdapterPosition());
            });

            showMoreButton.setOnClickListener(child -> {
                mItemClickListener.onItemClick(child, getAdapterPosition());
            });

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
