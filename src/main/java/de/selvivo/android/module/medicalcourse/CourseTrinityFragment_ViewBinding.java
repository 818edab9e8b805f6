/*
 * Binds the views of a CourseTrinityFragment's layout to its fields and, through ButterKnife,
 * wires the exam button's click to onExamButtonOnClick. The constructor looks up each view under
 * source by id and casts it to the field's type. unbind later nulls the same fields, detaches the
 * click listener and drops the fragment, so a binding can be unbound only once.
 */
package de.selvivo.android.module.medicalcourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CourseTrinityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private CourseTrinityFragment target;

  /**
   * The exam button view, kept so unbind can remove the click listener that refers to the
   * fragment.
   */
  private View view7f090054;

  public CourseTrinityFragment_ViewBinding(final CourseTrinityFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing under source or the view is not of the requested
    // class, so a layout lacking any of these views fails at bind time.
    target.courseTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'courseTitleView'", TextView.class);
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    // Looked up once and used for both the field cast and the listener, so the button field and
    // the click handler refer to the same view.
    view = Utils.findRequiredView(source, R.id.action_exam, "field 'examButton' and method 'onExamButtonOnClick'");
    target.examButton = Utils.castView(view, R.id.action_exam, "field 'examButton'", Button.class);
    view7f090054 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so rapid taps call onExamButtonOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExamButtonOnClick();
      }
    });
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", RecyclerView.class);
    // toolbar, ratingBar and ratingCount take their ids from de.selvivo.android.SelvivoMed.R,
    // not de.selvivo.android.R, so those ids must exist in that resource class.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coursePercentageTextView = Utils.findRequiredViewAsType(source, R.id.course_percentage_count_text_view, "field 'coursePercentageTextView'", TextView.class);
    target.videosWatchedCountTextView = Utils.findRequiredViewAsType(source, R.id.videos_watched_count_text_view, "field 'videosWatchedCountTextView'", TextView.class);
    target.questionsAnsweredCountTextView = Utils.findRequiredViewAsType(source, R.id.questions_answered_count_text_view, "field 'questionsAnsweredCountTextView'", TextView.class);
    target.articlesLearnedCountTextView = Utils.findRequiredViewAsType(source, R.id.articles_learned_count_text_view, "field 'articlesLearnedCountTextView'", TextView.class);
    target.courseProgressBar = Utils.findRequiredViewAsType(source, R.id.course_progress_bar, "field 'courseProgressBar'", ProgressBar.class);
    target.assignmentsItemsRecycler = Utils.findRequiredViewAsType(source, R.id.assignments_items_recycler, "field 'assignmentsItemsRecycler'", RecyclerView.class);
    target.actionAssignButton = Utils.findRequiredViewAsType(source, R.id.action_assign, "field 'actionAssignButton'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingBarLayout = Utils.findRequiredViewAsType(source, R.id.rating_bar_layout, "field 'ratingBarLayout'", LinearLayout.class);
    target.ratingCount = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.rating_bar_count, "field 'ratingCount'", TextView.class);
    // Optional lookup: if the layout has no bookmark_icon_view, bookmarkView is left null instead
    // of throwing, so fragment code must check it before use.
    target.bookmarkView = Utils.findOptionalViewAsType(source, R.id.bookmark_icon_view, "field 'bookmarkView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseTrinityFragment target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTitleView = null;
    target.tabHostView = null;
    target.examButton = null;
    target.courseListRecycler = null;
    target.toolbar = null;
    target.coursePercentageTextView = null;
    target.videosWatchedCountTextView = null;
    target.questionsAnsweredCountTextView = null;
    target.articlesLearnedCountTextView = null;
    target.courseProgressBar = null;
    target.assignmentsItemsRecycler = null;
    target.actionAssignButton = null;
    target.ratingBar = null;
    target.ratingBarLayout = null;
    target.ratingCount = null;
    target.bookmarkView = null;

    // Clearing the listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
