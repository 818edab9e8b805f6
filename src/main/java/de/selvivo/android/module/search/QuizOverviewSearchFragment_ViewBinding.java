/*
 * ButterKnife view binding for QuizOverviewSearchFragment: the constructor looks up each view id
 * in the inflated layout and assigns it to the fragment field of matching type. Every lookup is
 * required, so a layout without one of these ids fails at bind time, not later in the fragment.
 * The fragment obtains it through ButterKnife.bind in onCreateView. unbind clears the target
 * reference and nulls every bound field, and a second call throws because the target is already
 * cleared.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class QuizOverviewSearchFragment_ViewBinding implements Unbinder {
  private QuizOverviewSearchFragment target;

  @UiThread
  public QuizOverviewSearchFragment_ViewBinding(QuizOverviewSearchFragment target, View source) {
    this.target = target;

    target.quizQuestionsListView = Utils.findRequiredViewAsType(source, R.id.listview_questions, "field 'quizQuestionsListView'", ListView.class);
    target.rightQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_right_questions, "field 'rightQuestionsTextView'", TextView.class);
    target.wrongQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_wrong_questions, "field 'wrongQuestionsTextView'", TextView.class);
    target.openQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_open_questions, "field 'openQuestionsTextView'", TextView.class);
    target.answeredQuestionsView = Utils.findRequiredViewAsType(source, R.id.answered_questions, "field 'answeredQuestionsView'", TextView.class);
    target.commonQuestionsView = Utils.findRequiredViewAsType(source, R.id.common_questions, "field 'commonQuestionsView'", TextView.class);
    target.pieGraph = Utils.findRequiredViewAsType(source, R.id.piegraph, "field 'pieGraph'", PieChart.class);
    target.quizButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'quizButton'", Button.class);
    // allQuestionsView is bound as a plain View, so no type check is done for it.
    target.allQuestionsView = Utils.findRequiredView(source, R.id.all_questions_view, "field 'allQuestionsView'");
    target.noQuizAvailable = Utils.findRequiredViewAsType(source, R.id.no_quiz, "field 'noQuizAvailable'", TextView.class);
    target.questionsListContainer = Utils.findRequiredViewAsType(source, R.id.questions_list_container, "field 'questionsListContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizOverviewSearchFragment target = this.target;
    // The target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizQuestionsListView = null;
    target.rightQuestionsTextView = null;
    target.wrongQuestionsTextView = null;
    target.openQuestionsTextView = null;
    target.answeredQuestionsView = null;
    target.commonQuestionsView = null;
    target.pieGraph = null;
    target.quizButton = null;
    target.allQuestionsView = null;
    target.noQuizAvailable = null;
    target.questionsListContainer = null;
  }
}
