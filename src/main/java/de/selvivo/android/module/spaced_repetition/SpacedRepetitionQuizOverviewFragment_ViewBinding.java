/*
 * Connects views from an inflated layout to fields of SpacedRepetitionQuizOverviewFragment and
 * routes five button clicks to its handler methods. The constructor looks up each id under source,
 * checks its type and assigns it to the target. For the five clickable views, it also installs a
 * listener and keeps the view so that unbind can later detach it. unbind clears every bound field
 * and every listener once, then refuses a second call. The constructor therefore needs the layout
 * already inflated, and unbind has to run before the fragment drops its view.
 */
package de.selvivo.android.module.spaced_repetition;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class SpacedRepetitionQuizOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind uses it as the guard against running twice.
   */
  private SpacedRepetitionQuizOverviewFragment target;

  /**
   * These keep their own references to the clickable views because unbind nulls the target's
   * fields first and still needs to reach the views to remove their listeners.
   */
  private View memorizedQuestionsView;
  private View dueQuestionsView;
  private View unansweredQuestionsView;
  private View reviewDueQuestionsView;
  private View noContentButtonView;

  public SpacedRepetitionQuizOverviewFragment_ViewBinding(final SpacedRepetitionQuizOverviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.memorized_questions_cta, "field 'rightQuestionsTextView' and method 'onClickMemorized'");
    // castView throws if the found view is not a Button, so a layout that changes the element type
    // fails at bind time rather than on first use.
    target.rightQuestionsTextView = Utils.castView(view, R.id.memorized_questions_cta, "field 'rightQuestionsTextView'", Button.class);
    memorizedQuestionsView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // calls onClickMemorized once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMemorized();
      }
    });
    view = Utils.findRequiredView(source, R.id.due_questions_cta, "field 'wrongQuestionsTextView' and method 'onClickDue'");
    target.wrongQuestionsTextView = Utils.castView(view, R.id.due_questions_cta, "field 'wrongQuestionsTextView'", Button.class);
    dueQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDue();
      }
    });
    view = Utils.findRequiredView(source, R.id.unanswered_questions_cta, "field 'openQuestionsTextView' and method 'onClickUnanswered'");
    target.openQuestionsTextView = Utils.castView(view, R.id.unanswered_questions_cta, "field 'openQuestionsTextView'", Button.class);
    unansweredQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUnanswered();
      }
    });
    // The same pattern is repeated: the view is looked up, cast, kept for unbind and given a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.review_due_questions_cta, "field 'quizButton' and method 'onClickReviewDue'");
    target.quizButton = Utils.castView(view, R.id.review_due_questions_cta, "field 'quizButton'", Button.class);
    reviewDueQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickReviewDue();
      }
    });
    // This id and several below come from the SelvivoMed R class, while the others come from
    // de.selvivo.android.R. Each id has to exist in the layout actually inflated, or binding
    // fails right here.
    view = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_content_button, "field 'noContentBtn' and method 'onBrowseLibraryClick'");
    target.noContentBtn = Utils.castView(view, de.selvivo.android.SelvivoMed.R.id.no_content_button, "field 'noContentBtn'", Button.class);
    noContentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBrowseLibraryClick();
      }
    });
    // Views without click handlers are looked up and cast in one call and are not kept in this
    // class, since unbind only has to null the target field.
    target.answeredQuestionsTextView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.answered_questions, "field 'answeredQuestionsTextView'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.piegraph, "field 'pieChart'", PieChart.class);
    // The progress field is bound as a plain View with no type check, so any element type with
    // this id is accepted.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
    target.answeredCountTextView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.answered_count_textview, "field 'answeredCountTextView'", TextView.class);
    target.overviewCard = Utils.findRequiredViewAsType(source, R.id.card_view_overview, "field 'overviewCard'", CardView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.noConnectionView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noConnectionView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SpacedRepetitionQuizOverviewFragment target = this.target;
    // A second unbind, or one after the first has cleared target, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after its layout is gone;
    // fragment code that reads them after unbind sees null.
    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.openQuestionsTextView = null;
    target.quizButton = null;
    target.noContentBtn = null;
    target.answeredQuestionsTextView = null;
    target.pieChart = null;
    target.progress = null;
    target.answeredCountTextView = null;
    target.overviewCard = null;
    target.emptyView = null;
    target.noConnectionView = null;
    target.toolbar = null;

    // Each anonymous listener captures target, so removing the listeners cuts the reference from
    // the views back to the fragment.
    memorizedQuestionsView.setOnClickListener(null);
    memorizedQuestionsView = null;
    dueQuestionsView.setOnClickListener(null);
    dueQuestionsView = null;
    unansweredQuestionsView.setOnClickListener(null);
    unansweredQuestionsView = null;
    reviewDueQuestionsView.setOnClickListener(null);
    reviewDueQuestionsView = null;
    noContentButtonView.setOnClickListener(null);
    noContentButtonView = null;
  }
}
