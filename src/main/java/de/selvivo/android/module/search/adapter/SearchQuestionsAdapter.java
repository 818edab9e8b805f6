/*
 * Lists questions found by a search in an endless-scrolling RecyclerView, drawing each row as a
 * numbered timeline entry whose icon shows the user's answer state. The backing list and paging
 * come from EndlessAdapter, and this class only creates and fills rows. Tapping a locked question
 * asks the injected ModuleMediator to unlock content. Tapping any other question opens
 * QuizActivity with just that question packed into the intent's extras.
 */
package de.selvivo.android.module.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.quiz.EndlessAdapter;
import de.selvivo.android.module.quiz.OnMoreDataRequired;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Adapter for RecyclerView which presents lecture questions
 */
public class SearchQuestionsAdapter extends EndlessAdapter<Question, SearchQuestionsViewHolder> {

    /**
     * Set by the component injection in the constructor and used only from click handlers, to
     * unlock locked questions.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    public SearchQuestionsAdapter(Context context, List<Question> questions,
                                     LinearLayoutManager linearLayoutManager,
                                     OnMoreDataRequired listener) {
        // The superclass constructor runs before injection, so moduleMediator is still null while
        // it runs.
        super(context, linearLayoutManager, listener, questions);

        ((SelvivoApplication) context.getApplicationContext())
                .component()
                .inject(this);
    }

    /**
     * Rows hold no resources of their own, so nothing needs releasing when a row is recycled.
     */
    @Override
    protected void onItemRecycled(SearchQuestionsViewHolder holder) {
    }

    @Override
    protected void onBindItemHolder(final SearchQuestionsViewHolder holder, final int position) {
        final Question question = list.get(position);
        // For a null entry, the icon, title and number keep whatever the recycled holder showed
        // before. Only the connector lines and the click handler are updated.
        if (question != null) {
            int state = question.getUserAnswerState();
            // -2: locked, 0: wrong answer, 1: correct answer
            switch (state) {
                case 0:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_wrong_24px);
                    break;

                case 1:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_correct_24px);
                    break;

                case -2:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_lock_24px);
                    break;

                // Any state value other than the three listed falls through to the empty circle.
                default:
                    holder.imageView.setImageResource(R.drawable.ic_quiz_empty_circle_24px);
            }

            holder.headline.setText(question.getTitle());
            // Numbers shown are one-based, so position 0 gives "1." and position 4 gives "5.".
            final String counter = String.format("%d.", position + 1);
            holder.index.setText(counter);
        }

        // Both branches set visibility explicitly because a recycled holder keeps whatever a
        // previous row set.
        if (position == 0) {
            holder.startLineView.setVisibility(View.INVISIBLE);
        }
        else {
            holder.startLineView.setVisibility(View.VISIBLE);
        }

        // The last row hides its bottom connector only once the listener reports that loading has
        // finished. While more pages may still arrive, the line stays visible so the timeline
        // appears to continue.
        if (position == list.size() - 1 && listener.hasFinishedLoadingData) {
            holder.endLineView.setVisibility(View.INVISIBLE);
        }
        else {
            holder.endLineView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                List<Question> questionList = new ArrayList<>();
                // The question is captured at bind time, so a null entry makes the click do
                // nothing.
                if (question != null)
                    questionList.add(question);
                else
                    return;

                int userAnswerState = question.getUserAnswerState();
                if (userAnswerState == -2) {

                    // In subscription mode the unlock request carries a bundle with view state 6.
                    // Otherwise the no-argument overload is used.
                    if (WSConfig.isInSubscriptionMode()) {
                        Bundle data = new Bundle();
                        data.putInt("free_trial_on_demand_view_state", 6);
                        moduleMediator.unlockContent(data);
                    }

                    else {
                        moduleMediator.unlockContent();
                    }
                }
                else { // Accessible question
                    // Opens the quiz for this one question only, passing its id, a QuizOverview
                    // built from it and a one-item QuizQuestion list as serializable extras.
                    Intent intent = new Intent(context, QuizActivity.class);
                    Bundle bundle = new Bundle();

                    QuizOverview quizOverview = new QuizOverview();
                    quizOverview.update(question);

                    List<Integer> questionIds = new ArrayList<Integer>();
                    questionIds.add(question.getQuestionId());

                    // The casts to Serializable hold because ArrayList implements it.
                    bundle.putSerializable("question_ids_lis", (Serializable)questionIds);
                    bundle.putSerializable("quiz_overview", quizOverview);
                    bundle.putSerializable("use_old_quiz", false);

                    List<QuizQuestion> quizQuestions = new ArrayList<>();
                    quizQuestions.add(new QuizQuestion(question));
                    bundle.putSerializable("lecture_question", (Serializable) quizQuestions);

                    // The count of 1 and the single-question flag agree with the one-element lists
                    // added above.
                    bundle.putBoolean("param_quiz_overview_available", true);
                    bundle.putInt("param_quiz_questions_count", 1);
                    bundle.putBoolean("param_quiz_single_question", true);
                    bundle.putBoolean("answered_online", true);

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected SearchQuestionsViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.listitem_question, parent, false);

        return new SearchQuestionsViewHolder(view);
    }
}
