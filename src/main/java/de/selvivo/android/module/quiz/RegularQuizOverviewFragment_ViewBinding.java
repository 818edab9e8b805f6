/*
 * Looks up the quiz overview fragment's chart, count labels, card, empty-state label and action
 * button in a source view and stores them in the fragment's fields. The button also gets a
 * debounced click listener that calls the fragment's onClick. unbind nulls all nine fields and
 * removes that listener, and it may run only once.
 */
package de.selvivo.android.module.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.R;

public class RegularQuizOverviewFragment_ViewBinding implements Unbinder {
    private RegularQuizOverviewFragment target;

    private View view7f09004b;

    public RegularQuizOverviewFragment_ViewBinding(final RegularQuizOverviewFragment target, View source) {
        this.target = target;

        View view;
        target.rightQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_right_questions, "field 'rightQuestionsTextView'", TextView.class);
        target.wrongQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_wrong_questions, "field 'wrongQuestionsTextView'", TextView.class);
        target.openQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.quiz_open_questions, "field 'openQuestionsTextView'", TextView.class);
        // answered_questions and piegraph are resolved from the SelvivoMed resource class, and the
        // other ids from de.selvivo.android.R.
        target.answeredQuestionsTextView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.answered_questions, "field 'answeredQuestionsTextView'", TextView.class);
        target.commonQuestionsTextView = Utils.findRequiredViewAsType(source, R.id.common_questions, "field 'commonQuestionsTextView'", TextView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.piegraph, "field 'pieChart'", PieChart.class);
        // The button view is kept in view7f09004b because unbind nulls the quizButton field before
        // the listener is detached.
        view = Utils.findRequiredView(source, R.id.action_cta, "field 'quizButton' and method 'onClick'");
        target.quizButton = Utils.castView(view, R.id.action_cta, "field 'quizButton'", Button.class);
        view7f09004b = view;
        // A quick double tap reaches onClick only once; the fragment's own performClick also goes
        // through this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.noQuizAvailableTextView = Utils.findRequiredViewAsType(source, R.id.no_quiz, "field 'noQuizAvailableTextView'", TextView.class);
        target.overviewCard = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'overviewCard'", CardView.class);
    }

    @Override
    public void unbind() {
        RegularQuizOverviewFragment target = this.target;
        // A cleared target marks the binding as used, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightQuestionsTextView = null;
        target.wrongQuestionsTextView = null;
        target.openQuestionsTextView = null;
        target.answeredQuestionsTextView = null;
        target.commonQuestionsTextView = null;
        target.pieChart = null;
        target.quizButton = null;
        target.noQuizAvailableTextView = null;
        target.overviewCard = null;

        view7f09004b.setOnClickListener(null);
        view7f09004b = null;
    }
}
