/*
 * Hands LectureListSearchResultFragment its six result-screen views, found by id in the source
 * view at construction, and nulls the same six on unbind. The binder keeps the fragment only
 * between those two calls.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/**
 * Binds the views and clicks LectureListSearchResultFragment declares with ButterKnife annotations; unbind clears them.
 */
public class LectureListSearchResultFragment_ViewBinding implements Unbinder {
  private LectureListSearchResultFragment target;

  public LectureListSearchResultFragment_ViewBinding(final LectureListSearchResultFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, with the quoted field
    // name in the message. Fields are set in this order, so a failure leaves the earlier ones
    // already set.
    target.lecturesFound = Utils.findRequiredViewAsType(source, R.id.label_lecture_found, "field 'lecturesFound'", TextView.class);
    target.chaptersContent = Utils.findRequiredViewAsType(source, R.id.label_chapters_content, "field 'chaptersContent'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.all_lectures_view, "field 'cardView'", CardView.class);
    target.noLecturesFound = Utils.findRequiredViewAsType(source, R.id.no_lectures, "field 'noLecturesFound'", TextView.class);
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.lectures_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    target.showMoreLectures = Utils.findRequiredViewAsType(source, R.id.action_show_lectures, "field 'showMoreLectures'", Button.class);
  }

  @Override
  public void unbind() {
    LectureListSearchResultFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must clear the same six fields the constructor set, so any added binding needs a line in
    // both places.
    target.lecturesFound = null;
    target.chaptersContent = null;
    target.cardView = null;
    target.noLecturesFound = null;
    target.courseListRecycler = null;
    target.showMoreLectures = null;
  }
}
