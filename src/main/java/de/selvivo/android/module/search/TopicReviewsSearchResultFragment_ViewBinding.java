/*
 * Looks up the fragment's RecyclerView and no-results TextView in the inflated layout by id and
 * assigns them to its fields, failing if either is missing or has the wrong type. unbind clears
 * both fields and may run only once per binding.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class TopicReviewsSearchResultFragment_ViewBinding implements Unbinder {
  private TopicReviewsSearchResultFragment target;

  public TopicReviewsSearchResultFragment_ViewBinding(TopicReviewsSearchResultFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_reviews_view, "field 'recyclerView'", RecyclerView.class);
    target.noTopicReviews = Utils.findRequiredViewAsType(source, R.id.message_no_topics, "field 'noTopicReviews'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicReviewsSearchResultFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noTopicReviews = null;
  }
}
