/*
 * Chooses and wires the quiz button for one lecture. newInstance stores the lecture id in the
 * arguments, and onViewCreated reads it back after injection. onResume calls showQuizAction, which
 * reads the lecture's questions from Realm and summarizes them in a QuizOverview. It then puts
 * detached copies of the chosen questions into the intent for QuizActivity.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The lecture quiz's call to action under its overview: start (nothing answered yet), repeat (all
 * answered right) or continue (with the questions not yet answered right). It opens QuizActivity
 * with the lecture's spaced-repetition questions.
 */
public class SRQuizQuestionsFragment extends BaseAppFragment {

    /**
     * Argument key shared by newInstance and onViewCreated.
     */
    static final String EXTRA_LECTURE_UID = "lecture_uid";

    @Inject
    SelvivoApplication application;

    private int lectureId;

    public static SRQuizQuestionsFragment newInstance(int lectureId) {
        SRQuizQuestionsFragment fragment = new SRQuizQuestionsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_LECTURE_UID, lectureId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sr_quiz_questions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SelvivoApplication) requireContext().getApplicationContext()).component().inject(this);
        lectureId = requireArguments().getInt(EXTRA_LECTURE_UID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the label and question list follow the stored answers
        // each time the fragment comes back.
        showQuizAction();
    }

    /** Shows start, continue or repeat for the lecture's questions as they are stored now. */
    void showQuizAction() {
        Button button = requireView().findViewById(R.id.action_quiz);
        // try-with-resources closes this Realm when the method ends, so anything the click handler
        // uses later has to be copied out first.
        try (Realm realm = Realm.getDefaultInstance()) {
            // refresh brings this instance up to date with writes made elsewhere before the
            // questions are read.
            realm.refresh();
            Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureId));
            // No lecture, or no questions, hides the button.
            if (lecture == null || lecture.getQuestions() == null || lecture.getQuestions().isEmpty()) {
                button.setVisibility(View.GONE);
                return;
            }
            QuizOverview overview = new QuizOverview();
            for (Question question : lecture.getQuestions()) {
                overview.update(question);
            }
            // Start and repeat take precedence; the quiz is continued only when neither applies.
            boolean continueQuiz = !overview.shouldStartQuiz() && !overview.shouldRestartQuiz();
            button.setVisibility(View.VISIBLE);
            button.setText(overview.shouldStartQuiz() ? R.string.action_quiz_start
                    : overview.shouldRestartQuiz() ? R.string.action_quiz_repeat : R.string.action_quiz_continue);
            ArrayList<QuizQuestion> questions = new ArrayList<>();
            ArrayList<Integer> ids = new ArrayList<>();
            for (Question question : lecture.getQuestions()) {
                // Continuing leaves out what is already answered right.
                if (!continueQuiz || question.getUserAnswerState() != 1) {
                    // copyFromRealm makes unmanaged copies that stay readable after the Realm
                    // closes. For example, 10 questions with 7 in state 1 in continue mode yield 3
                    // copies, a count of 3, and 3 ids in the same order.
                    questions.add(new QuizQuestion(realm.copyFromRealm(question)));
                    ids.add(question.getQuestionId());
                }
            }
            // The uid is read now for the same reason: the managed lecture is no longer usable
            // once the Realm is closed.
            String lectureUid = lecture.getUId();
            button.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), QuizActivity.class);
                intent.putExtra("quiz_overview", overview);
                intent.putExtra("param_quiz_questions_count", questions.size());
                intent.putExtra("lecture_question", (Serializable) questions);
                intent.putExtra("arg_lecture_uid", lectureUid);
                intent.putExtra("question_ids_lis", (Serializable) ids);
                intent.putExtra("scope", "lecture");
                // scope_id carries the int lecture id widened to long, while arg_lecture_uid
                // carries the lecture's string uid.
                intent.putExtra("scope_id", (long) lectureId);
                startActivity(intent);
            });
        }
    }
}
