/*
 * Binds a list of reviews into a RecyclerView, inflating rows from a layout id chosen by the
 * caller. Each row shows a headline, the content, a rating and a creator line. The last row also
 * shows a text supplied by the caller, while every other row hides that view. setReviews swaps the
 * list and refreshes all rows, and a null list counts as empty.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.model.Review;

import java.util.List;

public class CourseReviewAdapter extends RecyclerView.Adapter<CourseReviewAdapter.ReviewViewHolder> {


    private final Context context;
    private List<Review> reviews;
    /**
     * Layout resource inflated for every row. It must contain all five ids the holder looks up;
     * otherwise the matching getter returns null and binding fails.
     */
    private int layout;
    /**
     * Text shown under the last row only.
     */
    private String reviewsWithoutTextView;


    public CourseReviewAdapter(Context context, List<Review> reviews, int layout, String reviewsWithoutTextView) {
        this.context = context;
        this.reviews = reviews;
        this.layout = layout;
        this.reviewsWithoutTextView = reviewsWithoutTextView;
    }

    protected Context getContext() {
        return context;
    }

    public Review getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is bound until a list is supplied.
        return reviews != null ? reviews.size() : 0;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        // set title
        Review review = reviews.get(position);
        holder.getHeadline().setText(review.getHeadline());
        holder.getDescription().setText(review.getContent());
        holder.getRatingBar().setRating(review.getRating());
        // Builds a leading space, then creator and age separated by a space: creator "user1" and
        // age "2d" give " user1 2d".
        holder.getCreator().setText(String.format(" %s %s", review.getCreator(), review.getCreatedSince()));

        // only the last review shows the 'without reviews' line
        if (position == getItemCount() - 1) {
            holder.getWithoutReviewsTextView().setText(reviewsWithoutTextView);
            holder.getWithoutReviewsTextView().setVisibility(View.VISIBLE);
        } else {
            // Hiding it here is needed because a recycled holder that last showed the final row
            // would otherwise keep the text visible.
            holder.getWithoutReviewsTextView().setVisibility(View.GONE);
        }


    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ReviewViewHolder(v);
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
        // Rebinding every row also moves the extra text to the new last position.
        notifyDataSetChanged();
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        protected TextView headline;
        private RatingBar ratingBar;
        protected TextView description;
        private TextView creator;
        private TextView withoutReviewsTextView;

        public ReviewViewHolder(View v) {
            super(v);
            // The lookups run once per holder, so binding reads the views without searching the
            // row again.
            headline = (TextView) v.findViewById(R.id.headline);
            // The rating bar id comes from the SelvivoMed R class, unlike the other ids, so the
            // passed layout must contain that id.
            ratingBar = (RatingBar) v.findViewById(de.selvivo.android.SelvivoMed.R.id.rating_bar);
            description = (TextView) v.findViewById(R.id.description);
            creator =  v.findViewById(R.id.creator);
            withoutReviewsTextView =  v.findViewById(R.id.without_review_view);
        }

        public TextView getCreator() {
            return creator;
        }

        public TextView getDescription() {
            return description;
        }

        public TextView getHeadline() {
            return headline;
        }

        public RatingBar getRatingBar() {
            return ratingBar;
        }

        public TextView getWithoutReviewsTextView() {
            return withoutReviewsTextView;
        }
    }
}
