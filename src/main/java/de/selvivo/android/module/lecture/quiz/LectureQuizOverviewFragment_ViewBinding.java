/*
 * Connects the fragment's view fields to the widgets in an inflated layout and clears them again.
 * The constructor looks up each required view by id and assigns it to the matching field on the
 * target. unbind nulls those same fields and drops the target, so the fragment no longer holds
 * views after its layout is gone.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class LectureQuizOverviewFragment_ViewBinding implements Unbinder {
  private LectureQuizOverviewFragment target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, with the quoted
   * field name in the error.
   */
  public LectureQuizOverviewFragment_ViewBinding(LectureQuizOverviewFragment target, View source) {
    this.target = target;

    target.quizQuestionsListView = Utils.findRequiredViewAsType(source, R.id.listview_questions, "field 'quizQuestionsListView'", LinearLayout.class);
    target.rightQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_right_questions, "field 'rightQuestionsTextView'", TextView.class);
    target.wrongQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_wrong_questions, "field 'wrongQuestionsTextView'", TextView.class);
    target.openQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_open_questions, "field 'openQuestionsTextView'", TextView.class);
    target.answeredQuestionsTextView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.answered_questions, "field 'answeredQuestionsTextView'", TextView.class);
    target.commonQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.common_questions, "field 'commonQuestionsTextView'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.piegraph, "field 'pieChart'", PieChart.class);
    target.quizButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'quizButton'", Button.class);
    // allQuestionsView is typed as a plain View, so it is looked up without a type cast.
    target.allQuestionsView = Utils.findRequiredView(source, R.id.all_questions_view, "field 'allQuestionsView'");
    target.noQuizAvailableTextView = Utils.findRequiredViewAsType(source, R.id.no_quiz, "field 'noQuizAvailableTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LectureQuizOverviewFragment target = this.target;
    // A second unbind call throws IllegalStateException, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so a view field added to one list must be
    // added to the other.
    target.quizQuestionsListView = null;
    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.openQuestionsTextView = null;
    target.answeredQuestionsTextView = null;
    target.commonQuestionsTextView = null;
    target.pieChart = null;
    target.quizButton = null;
    target.allQuestionsView = null;
    target.noQuizAvailableTextView = null;
  }
}
