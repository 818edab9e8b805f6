/*
 * Shows a lecture's quiz progress: right, wrong and open counts, a percentage pie chart, a
 * numbered list of questions, and a button that starts, continues or repeats the quiz. Questions
 * are read from Realm by the lecture uid in the arguments, shown at once, then reloaded and
 * redrawn when LectureQuestionsService calls back. The counters rightQuestions, wrongQuestions and
 * openQuestions are shared state filled by updateQuestionsStates and read by generatePieChart and
 * updateQuizButtonState, so init runs them in that order. Tapping a row or the button opens
 * QuizActivity with the chosen question ids; repeating a fully correct quiz first resets every
 * question to open and posts that reset to the server.
 */
package de.selvivo.android.module.lecture.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.adapter.QuizQuestionsListAdapter;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.ChartManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LectureQuizOverviewFragment extends BaseAppFragment {

    public final String LOG_TAG = LectureQuizOverviewFragment.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    ChartManager chartManager;

    /**
     * Tallies of the answer-state codes 1 (right), 0 (wrong) and -1 (open); they keep their old
     * values until updateQuestionsStates recounts a non-null list.
     */
    private int rightQuestions;
    private int wrongQuestions;
    private int openQuestions;
    private View rootView;
    /**
     * Detached copies read from Realm, null until initView first runs; getUserQuestions sets their
     * state to -1 in place during a restart.
     */
    private List<Question> questions;

    @BindView(R.id.quiz_right_questions)
    TextView rightQuestionsTextView;
    @BindView(R.id.quiz_wrong_questions)
    TextView wrongQuestionsTextView;
    @BindView(R.id.quiz_open_questions)
    TextView openQuestionsTextView;
    @BindView(de.selvivo.android.SelvivoMed.R.id.piegraph)
    PieChart pieChart;
    @BindView(de.selvivo.android.SelvivoMed.R.id.answered_questions)
    TextView answeredQuestionsTextView;
    @BindView(R.id.common_questions)
    TextView commonQuestionsTextView;
    @BindView(R.id.action_cta)
    Button quizButton;
    @BindView(R.id.all_questions_view)
    View allQuestionsView;
    @BindView(R.id.no_quiz)
    TextView noQuizAvailableTextView;
    @BindView(R.id.listview_questions)
    LinearLayout quizQuestionsListView;

    @Inject
    public LectureQuizOverviewFragment() {
    }

    /**
     * Rebuilds the list from scratch on each call, one inflated row per question, so repeated init
     * calls never duplicate rows.
     */
    private void addListItems(List<Question> questions) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        quizQuestionsListView.removeAllViews();

        for (int i = 0; i < questions.size(); i++) {

            View itemView = inflater.inflate(R.layout.listitem_question, quizQuestionsListView, false);

            QuizQuestionsListAdapter.QuestionViewHolder holder = new QuizQuestionsListAdapter.QuestionViewHolder(itemView);

            holder.getHeadline().setText(questions.get(i).getTitle());

            // State -1 (open) matches no case, so the row keeps the icon its layout defines.
            switch (questions.get(i).getUserAnswerState()) {
                case 0:
                    holder.getImageView().setImageResource(R.drawable.ic_quiz_wrong_24px);
                    break;
                case 1:
                    holder.getImageView().setImageResource(R.drawable.ic_quiz_correct_24px);
                    break;
            }

            // The click handler maps a tap back to its question through this id, so it equals the
            // row's position in the list passed here.
            itemView.setId(i);

            itemView.setOnClickListener(v -> selectItem(questions.get(v.getId())));

            // The first row hides its upper connector line and the last row hides its lower one;
            // with a single question both are hidden.
            if (i == 0) {
                holder.getStartLineView().setVisibility(View.INVISIBLE);
            }

            if (i == questions.size() - 1) {
                holder.getEndLineView().setVisibility(View.INVISIBLE);
            }

            holder.getIndex().setText(String.format(Locale.US, "%d.", i + 1));

            quizQuestionsListView.addView(itemView);
        }

        // An empty list hides the whole list section and shows the no-quiz text instead.
        allQuestionsView.setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
        noQuizAvailableTextView.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addListeners(){
        quizButton.setOnClickListener(v -> {
            // The subset is picked before any restart; when every answer is right there are no
            // open or wrong questions, so it is the full list, and QuizActivity then gets every
            // question.
            List<Question> subQuestions = getQuestions();

            if (isQuizRestarted(questions)) {
                restartQuiz();
            }

            openQuizQuestionView(subQuestions);
        });
    }

    /**
     * Integer percentages truncate: 3 right, 1 wrong and 2 open give 300/6=50, 100/6=16 and
     * 200/6=33.
     */
    private void generatePieChart() {
        int left = openQuestions;

        int commonQuestions = rightQuestions + wrongQuestions + left;

        // With no questions the open slice becomes 100, so the divisor is not zero and the chart
        // shows one full open slice.
        if (commonQuestions == 0) left = 100;

        commonQuestions = rightQuestions + wrongQuestions + left;

        int correctAnswersValue = rightQuestions * 100 / commonQuestions;
        int wrongAnswersValue = wrongQuestions * 100 / commonQuestions;
        int openAnswersValue = left * 100 / commonQuestions;

        float [] values = {correctAnswersValue, wrongAnswersValue, openAnswersValue};
        chartManager.populatePieChart(pieChart, values, null, true);
    }

    /**
     * Runs from the LectureQuestionsService callback: it stores the fresh ids in the arguments
     * under "question_ids_lis" and redraws everything through init.
     */
    private void generateQuizData() {
        if (questions != null) {
            List<Integer> questionIds = new ArrayList<>();
            for (Question question : questions) {
                questionIds.add(question.getQuestionId());
            }

            getArguments().putSerializable("question_ids_lis", (Serializable) questionIds);
            init();
        }
    }


    private List<Question> getLocalLectureQuizData(String uniqueId) {

        List<Question> localQuestions = new ArrayList<>();

        // copyFromRealm returns detached objects, so the list stays usable after
        // try-with-resources closes the Realm; an unknown uid yields an empty list.
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = realm.where(Lecture.class).equalTo("uId", uniqueId).findFirst();

            if (lecture != null) {
                localQuestions = realm.copyFromRealm(lecture.getQuestions());
            }
        }

        return localQuestions;
    }

    /**
     * Picks what the quiz button plays: all open questions if there are any, otherwise all wrong
     * ones, otherwise every question; for example, states [1, 0, -1] give only the -1 question.
     */
    private List<Question> getQuestions() {
        List<Question> openedQuestions = new ArrayList<>();
        List<Question> wrongQuestions = new ArrayList<>();

        if (questions != null)
        {
            for (Question question: questions) {
                if (question.getUserAnswerState() == -1) {
                    openedQuestions.add(question);
                }
            }

            if (!openedQuestions.isEmpty()) return openedQuestions;

            for (Question question: questions) {
                if (question.getUserAnswerState() == 0) {
                    wrongQuestions.add(question);
                }
            }

            if (!wrongQuestions.isEmpty()) return wrongQuestions;

            openedQuestions.addAll(questions);
        }
        return openedQuestions;
    }

    /**
     * Each question gets its own transaction, which saves it back with state -1, and a
     * UserQuestion with its id, the current time and an empty answer list for the reset payload.
     */
    private RealmList<UserQuestion> getUserQuestions(final List<Question> questions) {
        final RealmList<UserQuestion> userQuestions = new RealmList<>();

        try (Realm realm = Realm.getDefaultInstance()) {
            for (final Question question : questions) {

                realm.executeTransaction(realm1 -> {
                    question.setUserAnswerState(-1);
                    realm1.copyToRealmOrUpdate(question);

                    final UserQuestionsData userQuestionsData = new UserQuestionsData();

                    final long answerTime = new Date().getTime();

                    UserQuestion userQuestion = new UserQuestion();
                    userQuestion.setQuestionId(question.getQuestionId());
                    // Milliseconds are turned into whole seconds before the int cast, for example
                    // 12,345 ms becomes 12.
                    userQuestion.setTime((int) (answerTime / 1000));
                    userQuestion.setAnswers(new RealmList<>());

                    userQuestions.add(userQuestion);

                    realm1.copyToRealmOrUpdate(userQuestionsData);
                });
            }
        }
        return userQuestions;
    }

    /**
     * Counts must be refreshed first, because the chart and the button label read the counters
     * that updateQuestionsStates sets.
     */
    private void init() {
        updateQuestionsStates(questions);
        generatePieChart();
        updateQuizButtonState();
        addListeners();
        addListItems(questions);
    }

    private void initView() {

        // The local copy is shown at once; the service callback then reloads from Realm and
        // redraws once the remote questions arrive.
        String uniqueId = getArguments().getString("arg_lecture_uid");

        String normalizedTitle = null;

        if (getArguments() != null) {
            questions = getLocalLectureQuizData(uniqueId);
            normalizedTitle = getArguments().getString("normalized_title");
        }

        if (getActivity() != null) {
            new LectureQuestionsService(resultData -> {
                stopSwipeRefreshing(rootView);
                questions = getLocalLectureQuizData(uniqueId);
                generateQuizData();
            }, getActivity(), uniqueId, "questions/%s.json", false).execute(normalizedTitle);
        }

        if (questions != null) {
            updateQuestionsStates(questions);
        }

        init();
    }

    // The quiz is restarted only when every question has been answered correctly
    private boolean isQuizRestarted(List<Question> questions){
        // A null list gives false; an empty list gives true because the loop never runs to clear
        // the flag.
        boolean restart = false;

        if (questions != null) {
            restart = true;
            for (Question question: questions) {
                if (question.getUserAnswerState() != 1) {
                    restart = false;
                    break;
                }
            }
        }

        return restart;
    }

    /**
     * Only ids travel to QuizActivity; the count is the full list size, not the subset, so 10
     * questions with 3 open send 3 ids and a count of 10.
     */
    private void openQuizQuestionView(List<Question> questions) {
        if (questions != null && !questions.isEmpty()) {
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            Bundle bundle = new Bundle();

            List<Integer> questionIds = new ArrayList<>();
            for (Question question : questions) {
                questionIds.add(question.getQuestionId());
            }

            bundle.putSerializable("question_ids_lis", (Serializable) questionIds);
            bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
            bundle.putSerializable("use_old_quiz", true);
            bundle.putBoolean("param_quiz_overview_available", true);
            bundle.putInt("param_quiz_questions_count", this.questions == null ? 0 :  this.questions.size());

            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void restartQuiz() {
        final UserQuestionsData userQuestionsData = new UserQuestionsData();
        userQuestionsData.setQuestions(getUserQuestions(questions));

        // Only fields marked with Gson's @Expose are serialized into the request body.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        final String jsonObject = gson.toJson(userQuestionsData);

        new SaveAnswersService(resultData -> stopSwipeRefreshing(rootView),
                getActivity(), "questions/save-answers.json", jsonObject).execute();
    }

    /**
     * Opens QuizActivity on one question, flagged as a single-question run; unlike
     * openQuizQuestionView it sends no question count.
     */
    private void selectItem(Question question) {
        Intent intent = new Intent(getActivity(), QuizActivity.class);
        Bundle bundle = new Bundle();
        List<Integer> questionIds = new ArrayList<>();
        questionIds.add(question.getQuestionId());

        bundle.putSerializable("question_ids_lis", (Serializable) questionIds);
        bundle.putSerializable("use_old_quiz", true);
        bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
        bundle.putBoolean("param_quiz_overview_available", true);
        bundle.putBoolean("param_quiz_single_question", true);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void setupActionBar() {
        // The close icon and title are set when there are no arguments or "is_tab" is false, that
        // is when the fragment is not hosted as a tab.
        if (getArguments() != null ? !getArguments().getBoolean("is_tab", false) : true) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
            getActionBar().setTitle(getResources().getString(R.string.title_activity_quiz_overview));
        }
    }

    /**
     * Codes other than -1, 0 and 1 are counted nowhere, so the three counts can add up to less
     * than the list size shown as the total.
     */
    private void updateQuestionsStates(List<Question> questions) {

        if (questions != null) {
            openQuestions = 0;
            rightQuestions = 0;
            wrongQuestions = 0;

            for (Question question : questions) {
                switch (question.getUserAnswerState()) {
                    case -1:
                        openQuestions++;
                        break;
                    case 0:
                        wrongQuestions++;
                        break;
                    case 1:
                        rightQuestions++;
                        break;
                }
            }

            rightQuestionsTextView.setText(String.format(Locale.US, "%d %s", rightQuestions, getString(R.string.label_right_question)));
            wrongQuestionsTextView.setText(String.format(Locale.US, "%d %s", wrongQuestions, getString(R.string.label_wrong_question)));
            openQuestionsTextView.setText(String.format(Locale.US, "%d %s", openQuestions, getString(R.string.label_open_question)));
            answeredQuestionsTextView.setText(String.valueOf(wrongQuestions + rightQuestions));
            commonQuestionsTextView.setText(String.valueOf(questions.size()));
        }
    }

    private void updateQuizButtonState() {
        String quizButtonTitle;

        Resources resources = getResources();

        // The label reads start when nothing is answered, repeat when every question is right, and
        // continue otherwise, for example 2 right out of 5.
        if (rightQuestions + wrongQuestions == 0) {
            quizButtonTitle = resources.getString(R.string.action_quiz_start);
        } else if (rightQuestions == questions.size()) {
            quizButtonTitle = resources.getString(R.string.action_quiz_repeat);
        } else {
            quizButtonTitle = resources.getString(R.string.action_quiz_continue);
        }

        quizButton.setText(quizButtonTitle);

        quizButton.setVisibility(questions==null || questions.isEmpty()?View.GONE:View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The spinner started here is stopped in the LectureQuestionsService or SaveAnswersService
        // callbacks.
        startSwipeRefreshing(rootView);

        setupActionBar();

        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_overview, container, false);

        // Fields bound here and injected on the next line must be set before onActivityCreated
        // calls initView.
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onRefresh() {

        startSwipeRefreshing(rootView);

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Once questions exist, each start reloads and redraws, so answers saved in QuizActivity
        // show up on return.
        if (questions != null) initView();
    }
}
