/*
 * Shows a quiz summary card for one lecture. On each onStart, init reads the lecture's questions
 * from Realm. If there are none it hides the whole card; otherwise it shows counts of right, wrong
 * and open answers and wires the action button. The button and the "action_quiz_overview_open"
 * broadcast, which is received only between onResume and onPause, both lead to showQuizOverview.
 * That method broadcasts "action_video_paused" and then starts QuizOverviewActivity with the
 * question ids and lecture details as extras.
 */
package de.selvivo.android.module.lecture.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CardQuizFragment extends BaseAppFragment {

    private final String LOG_TAG = "CardQuizFragment";

    @Inject
    SelvivoApplication application;

    private View rootView;

    /**
     * Returns the lecture's own question list as the lecture gives it, with no copy, or null when
     * no lecture matches the uid.
     */
    private List<Question> getLocalLectureQuizData(String lectureUid) {
        Lecture lecture = Lecture.getLecture(Realm.getDefaultInstance(), lectureUid);

        if (lecture != null) {
            return lecture.getQuestions();
        }

        return null;
    }

    private void init() {
        List<Question> questions = getLocalLectureQuizData(getArguments().getString("arg_lecture_uid"));

        // A missing lecture (null) and a lecture with no questions are handled the same way: the
        // whole root view is GONE.
        if (questions == null || questions.isEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            updateQuestionsStates(questions);

            updateQuizActionButton(questions);
        }
    }

    private void showQuizOverview(List<Question> lectureQuestions) {
        // The pause broadcast is sent before the activity starts.
        getActivity().sendBroadcast(new Intent("action_video_paused"));

        Intent quizOverviewIntent = new Intent(getActivity(), QuizOverviewActivity.class);
        Bundle quizOverviewBundle = new Bundle();

        // The ids are collected in the same order as the questions. An ArrayList is Serializable,
        // so the cast below holds.
        List<Integer> questionsIdList = new ArrayList<>();

        for (Question question : lectureQuestions) {
            questionsIdList.add(question.getQuestionId());
        }

        // The keys are read by QuizOverviewActivity and must stay exactly as written, including
        // "question_ids_lis" and "arg_fragment_intance".
        quizOverviewBundle.putSerializable("question_ids_lis", (Serializable) questionsIdList);
        quizOverviewBundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
        quizOverviewBundle.putString("normalized_title", getArguments().getString("normalized_title"));
        quizOverviewBundle.putString("arg_fragment_intance", "old_quiz_view");

        quizOverviewIntent.putExtras(quizOverviewBundle);
        startActivity(quizOverviewIntent);
    }

    /**
     * Tallies each question's getUserAnswerState. Example: states [-1, 1, 1, 0, 7] give open 1,
     * right 2 and wrong 1, and the 7 falls to default and is not counted.
     */
    private void updateQuestionsStates(List<Question> questions) {
        TextView rightQuestionsView = rootView.findViewById(R.id.quiz_right_questions);
        TextView wrongQuestionsView = rootView.findViewById(R.id.quiz_wrong_questions);
        TextView openQuestionsView = rootView.findViewById(R.id.quiz_open_questions);

        int rightQuestions = 0, openQuestions = 0, wrongQuestions = 0;

        if (questions != null) {
            for (Question question : questions) {
                // -1: unanswered, 0: incorrect, 1: correct
                switch (question.getUserAnswerState()) {
                    case -1:
                        ++openQuestions;
                        break;

                    case 1:
                        ++rightQuestions;
                        break;

                    case 0:
                        ++wrongQuestions;
                        break;
                    default:
                        break;
                }
            }

            // Locale.US keeps the digits ASCII whatever the device locale, so the text reads like
            // "2 " followed by the label.
            rightQuestionsView.setText(String.format(Locale.US, "%d %s", rightQuestions,
                    getResources().getString(R.string.label_right_question)));
            wrongQuestionsView.setText(String.format(Locale.US, "%d %s", wrongQuestions,
                    getResources().getString(R.string.label_wrong_question)));
            openQuestionsView.setText(String.format(Locale.US, "%d %s", openQuestions,
                    getResources().getString(R.string.label_open_question)));
        }
    }

    private void updateQuizActionButton(List<Question> questions) {
        // The listener keeps the list from this init call; the next onStart replaces the listener
        // with one holding the newly read list.
        rootView.findViewById(R.id.action_button).setOnClickListener(v -> showQuizOverview(questions));
    }

    private final BroadcastReceiver openQuizReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<Question> questions = getLocalLectureQuizData(getArguments().getString("arg_lecture_uid"));

            // Only a null result, meaning no lecture, stops the open. An empty list still starts
            // the activity with an empty id list.
            if (questions != null) {
                showQuizOverview(questions);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_quiz, container, false);

        SelvivoApplication selvivoApplication = (SelvivoApplication) getActivity().getApplication();

        selvivoApplication.component().inject(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while the fragment is resumed, so an open-quiz broadcast sent while it
        // is paused is not handled here.
        getActivity().registerReceiver(openQuizReceiver, new IntentFilter("action_quiz_overview_open"));
    }

    @Override
    public void onPause() {
        super.onPause();

        getActivity().unregisterReceiver(openQuizReceiver);
    }

    // Lifecycle
    @Override
    public void onStart() {
        super.onStart();

        init();
    }
}
