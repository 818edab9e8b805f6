/*
 * Connects a TopicReviewsFragment to two views of its layout and later lets go of them. The
 * constructor keeps the fragment and fills its noResultsView and recyclerView from the source
 * view. unbind clears both fields and the kept fragment, so it can run once per binding; a second
 * call throws IllegalStateException.
 */
package de.selvivo.android.module.medicalcourse;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.module.medicalcourse.adapter.ArticlesAdapter;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import io.realm.Realm;
import java.util.List;
import javax.inject.Inject;

/** ButterKnife binder of TopicReviewsFragment: looks up its bound views in the source view (and wires its click handlers). */
public class TopicReviewsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private TopicReviewsFragment target;

  public TopicReviewsFragment_ViewBinding(final TopicReviewsFragment target, View source) {
    this.target = target;

    // The lookup throws when the source has no view with this id or the view has another type; the
    // quoted text names the field in that error.
    target.noResultsView = Utils.findRequiredViewAsType(source, R.id.no_articles, "field 'noResultsView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.topic_reviews_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call fails at the check
    // above instead of clearing an already released fragment again.
    this.target = null;

    target.noResultsView = null;
    target.recyclerView = null;
  }
}
