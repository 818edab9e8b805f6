/*
 * Shows a quiz overview for the questions passed in the "lecture_question" argument: answer-state
 * counters, a pie ring of right, wrong and open shares, a start/continue/repeat button and a
 * tappable question list. init() recomputes the counters first, because the pie chart and button
 * read them, then wires the button and posts the list build to the next message-loop pass. It runs
 * from onActivityCreated and again on each onResume. The button opens QuizActivity with questions
 * picked by priority, first resetting every question to open when all are right.
 * updateQuestionState applies single answers sent in a SingleAnswerQuizEvent.
 */
package de.selvivo.android.module.search;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.QuestionModel;
import de.selvivo.android.dao.model.User;
import de.selvivo.android.dao.model.UserQuestionsDataModel;
import de.selvivo.android.dao.model.UserQuestionsModel;
import de.selvivo.android.dao.model.datasync.UserQuestion;
import de.selvivo.android.dao.model.datasync.UserQuestionsData;
import de.selvivo.android.dao.model.lecture.Question;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.module.phase.QuizSingleton;
import de.selvivo.android.module.search.adapter.ProductSearchQuestionsAdapter;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class QuizOverviewSearchFragment extends BaseAppFragment {

    public final String LOG_TAG = QuizOverviewSearchFragment.class.getSimpleName();

    @BindView(R.id.listview_questions)
    ListView quizQuestionsListView;

    @BindView(R.id.quiz_right_questions)
    TextView rightQuestionsTextView;

    @BindView(R.id.quiz_wrong_questions)
    TextView wrongQuestionsTextView;

    @BindView(R.id.quiz_open_questions)
    TextView openQuestionsTextView;

    @BindView(R.id.answered_questions)
    TextView answeredQuestionsView;

    @BindView(R.id.common_questions)
    TextView commonQuestionsView;

    @BindView(R.id.piegraph)
    PieChart pieGraph;

    @BindView(R.id.action_cta)
    Button quizButton;

    @BindView(R.id.all_questions_view)
    View allQuestionsView;

    @BindView(R.id.no_quiz)
    TextView noQuizAvailable;

    @BindView(R.id.questions_list_container)
    LinearLayout questionsListContainer;

    /**
     * Inflated layout, kept so onRefresh and the save callback can stop the swipe-refresh
     * indicator on it.
     */
    private View rootView;
    ProductSearchQuestionsAdapter adapter;

    /**
     * Source list for every count, the adapter and the button; its Question objects are changed in
     * place by restart and single-answer updates.
     */
    List<Question> questions;

    /**
     * Set from outside through setProgressDialog and hidden once the posted list build runs; stays
     * null if never set.
     */
    private ProgressDialog progressDialog;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    Bundle bundle;
    /**
     * Counts written by updateQuestionsStates and read by generatePieGraph and
     * updateQuizButtonState, so they must be recomputed before those run.
     */
    private int openQuestions;
    private int rightQuestions;
    private int wrongQuestions;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_search_quiz, container, false);

        // Binds the @BindView fields through QuizOverviewSearchFragment_ViewBinding before any of
        // them is used.
        ButterKnife.bind(this, rootView);

        ((SelvivoApplication) getActivity().getApplication()).inject(this);

        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        initView();
    }

    private void initView() {

        Log.d(LOG_TAG, "size of arguments:" + getArguments().size());
        if (getArguments() != null) {
            // The caller supplies the list under "lecture_question"; a missing entry becomes an
            // empty list, so later code can call size() and iterate without null checks.
            questions = (List<Question>) getArguments().getSerializable("lecture_question");
            if(questions == null) {
                questions = new ArrayList<>();
            }
        }

        if (getActivity() != null) {
            init();
        }
    }

    private void initQuestions() {
        Log.d(LOG_TAG, "QuizOverviewSearchFragment init Questions" + questions.size());

        // With no questions the list container is hidden and only the "no quiz" text shows; the
        // adapter and click listener are never set.
        if (questions.isEmpty()) {
            noQuizAvailable.setVisibility(TextView.VISIBLE);

            questionsListContainer.setVisibility(LinearLayout.GONE);
            return;
        }
        questionsListContainer.setVisibility(LinearLayout.VISIBLE);

        adapter = new ProductSearchQuestionsAdapter(getActivity(), questions);

        quizQuestionsListView.setAdapter(adapter);
        quizQuestionsListView.setDivider(null);

        Utility.setListViewHeightBasedOnChildren(quizQuestionsListView);

        quizQuestionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The tapped question is wrapped in a one-element list so QuizActivity runs it as
                // a single-question quiz.
                Question question = (Question)adapter.getItem(position);
                List<Question> singleQuestion = new ArrayList<>();
                singleQuestion.add(question);
                // -2: question is locked
                if(question.getUserAnswerState() == -2) {
                    // For a locked question no quiz is started; unlocking is left to the medicine
                    // ModuleMediator.
                    moduleMediator.unlockContent();
                } else {
                    Intent intent = new Intent(getActivity(), QuizActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("use_old_quiz", true);
                    bundle.putSerializable("lecture_question", (Serializable) singleQuestion);
                    bundle.putBoolean("param_quiz_overview_available", true);
                    bundle.putBoolean("param_quiz_single_question", true);
                    bundle.putBoolean("answered_online", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The tracking label has the form "[lectureQuestionId] title".
                    application.trackEvent("Search", "Click on Question", String.format("[%s] %s", question.getLectureQuestionId(), question.getTitle()));

                }
            }
        });

        allQuestionsView.setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
        noQuizAvailable.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);

        Log.d(LOG_TAG, "visible position:" + quizQuestionsListView.getFirstVisiblePosition());
        Log.d(LOG_TAG, "child elements:" + quizQuestionsListView.getChildCount());
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        stopSwipeRefreshing(rootView);
    }

    private void init() {
        updateQuestionsStates(questions);
        generatePieGraph();

        updateQuizButtonState();

        addListeners();
        (new Handler()).post((new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.hide();
                }

                if (getActivity() != null) {

                    initQuestions();
                }
            }
        }));
    }

    /**
     * Only states 1, 0 and -1 are counted; locked (-2) and any other state go to default and
     * appear only in the total. Example: states [1, 0, -1, -2] give right 1, wrong 1, open 1,
     * answered 2, total 4.
     */
    private void updateQuestionsStates(List<Question> userQuestions) {
        if (userQuestions != null) {
            openQuestions = 0;
            rightQuestions = 0;
            wrongQuestions = 0;
            for( Question question : userQuestions) {
                // 1: right, 0: wrong, -1: open
                switch (question.getUserAnswerState()) {
                    case 1:
                        rightQuestions++;
                        break;
                    case 0:
                        wrongQuestions++;
                        break;
                    case -1:
                        openQuestions++;
                        break;
                    default:
                        break;
                }
            }
            rightQuestionsTextView.setText(String.format("%d %s", rightQuestions, getActivity().getResources().getString(R.string.label_right_question)));
            wrongQuestionsTextView.setText(String.format("%d %s", wrongQuestions, getActivity().getResources().getString(R.string.label_wrong_question)));
            openQuestionsTextView.setText(String.format("%d %s", openQuestions, getActivity().getResources().getString(R.string.label_open_question)));
            // Answered means right plus wrong; open questions are not included.
            answeredQuestionsView.setText(String.valueOf(wrongQuestions + rightQuestions));
            commonQuestionsView.setText(String.valueOf(userQuestions.size()));

        }
    }

    private void generatePieGraph() {
        getResources();

        List<Entry> vals = new ArrayList<>();

        int openQuestions = this.openQuestions;
        // When nothing is right, wrong or open (an empty list, or only locked questions), open is
        // forced to 100 so the division below has a non-zero total and the ring is drawn fully
        // grey.
        if ((this.rightQuestions + this.wrongQuestions + openQuestions) == 0) {
            openQuestions = 100;
        }

        int total = openQuestions + this.wrongQuestions + this.rightQuestions;
        // The percentages use integer division before becoming float. Example: 1 right, 1 wrong, 2
        // open gives a total of 4 and slices of 25, 25 and 50; 1 of 3 gives 33.
        float rightPercentage = this.rightQuestions * 100 / total;
        float wrongPercentage = this.wrongQuestions * 100 / total;
        float openPercentage = openQuestions * 100 / total;

        // Entry x-indices 0, 1 and 2 match the green, red and grey order in CUSTOM_COLORS.
        vals.add(new Entry(rightPercentage, 0));
        vals.add(new Entry(wrongPercentage, 1));
        vals.add(new Entry(openPercentage, 2));

        int[] CUSTOM_COLORS = {
                ContextCompat.getColor(getContext(), R.color.green),
                ContextCompat.getColor(getContext(), R.color.red),
                ContextCompat.getColor(getContext(), R.color.grey)
        };

        PieDataSet dataSet = new PieDataSet(vals, "");
        dataSet.setSliceSpace(0.05f);
        dataSet.setColors(CUSTOM_COLORS);
        dataSet.setDrawValues(false);

        // create pie data object
        PieData data = new PieData(new String[]{"", "", ""});
        data.setDataSet(dataSet);

        pieGraph.setDrawHoleEnabled(true);
        // A hole radius of 90 percent leaves a thin ring; touch, slice text, values and the legend
        // are all turned off.
        pieGraph.setHoleRadius(90f);
        pieGraph.setTransparentCircleRadius(90f);
        pieGraph.setDescription("");
        pieGraph.setTouchEnabled(false);
        pieGraph.setDrawSliceText(false);
        pieGraph.highlightValues(null);

        pieGraph.getLegend().setEnabled(false);
        pieGraph.setData(data);
        pieGraph.setVisibility(View.VISIBLE);
    }

    public void updateQuizButtonState() {
        String buttonText;
        Resources resources = getResources();

        // Start when nothing is answered, repeat when every question is right, otherwise continue.
        // Example: 3 questions with 1 right and 0 wrong give continue.
        if (this.rightQuestions + this.wrongQuestions == 0) {
            buttonText = resources.getString(R.string.action_quiz_start);
        } else if (this.rightQuestions == this.questions.size()) {
            buttonText = resources.getString(R.string.action_quiz_repeat);
        } else {
            buttonText = resources.getString(R.string.action_quiz_continue);
        }

        quizButton.setText(buttonText);
        quizButton.setVisibility((this.questions != null && !this.questions.isEmpty())? Button.VISIBLE : Button.GONE);

        // The button is disabled only when a locked question exists and none are right, wrong or
        // open; the loop stops at the first locked one. An empty list leaves the enabled state
        // unchanged, but the button is hidden then.
        for(Question question: this.questions) {
            if(question.getUserAnswerState() == -2 &&
                    rightQuestions == 0 && wrongQuestions == 0 && openQuestions == 0) {
                quizButton.setEnabled(false);
                break;
            } else {
                quizButton.setEnabled(true);
            }
        }
    }


    // true when every question has been answered correctly
    private boolean isQuizRestarted(List<Question> userQuestions) {
        // A null list yields false; an empty list passes the loop and yields true.
        boolean isQuizRestarted = false;

        if (userQuestions != null) {
            for (Question q : userQuestions) {
                if (q.getUserAnswerState() != 1) {
                    return false;
                }
            }
            return true;
        }

        return isQuizRestarted;

    }

    private void addListeners() {
        quizButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The selection is made before any restart, so when all questions are right it
                // holds all of them; restartQuiz then sets those same objects to open (-1) before
                // the quiz opens.
                List<Question> userQuestions = getQuestions();
                if (isQuizRestarted(questions)) {
                    restartQuiz();
                }

                openQuizQuestionView(userQuestions);
            }
        });
    }

    private void restartQuiz() {
        // Builds one batch of reset entries, one per question, and sends it through
        // SaveAnswersService to "questions/save-answers.json"; completion only stops the refresh
        // indicator.
        UserQuestionsData userQuestionsData = new UserQuestionsData();
        userQuestionsData.setQuestions(
                getUserQuestions(questions));
        SaveAnswersService saveAnswersService = new SaveAnswersService(new CommunicationService<AnswerItem>() {
            @Override
            public void onRequestCompleted(AnswerItem data) {
                stopSwipeRefreshing(rootView);
            }
        }, getActivity(), "questions/save-answers.json");
        saveAnswersService.execute(userQuestionsData);
    }

    private void openQuizQuestionView(List<Question> userQuestions) {

        stopSwipeRefreshing(rootView);

        if(userQuestions != null && !userQuestions.isEmpty() ) {
            Intent intent = new Intent(getActivity(), QuizActivity.class);
            Bundle bundle = new Bundle();

            // The question list is passed through QuizSingleton, not the intent; the bundle
            // carries only flags and the total count of this fragment's questions.
            QuizSingleton.getInstance().setUserQuestions(userQuestions);

            bundle.putSerializable("use_old_quiz", true);
            bundle.putBoolean("param_quiz_overview_available", true);
            bundle.putBoolean("question_pop_up", true);
            bundle.putInt("param_quiz_questions_count", questions != null ? questions.size(): 0);

            intent.putExtras(bundle);
            startActivity(intent);
            application.trackEvent("Search", "Click on Question CTA", String.format("[%s] %s", userQuestions.get(0).getLectureQuestionId(), userQuestions.get(0).getTitle()));
        }
    }

    // open questions first, then wrong, right, locked, otherwise all
    private List<Question> getQuestions() {
        // Returns a new list and never this.questions itself; a null source gives an empty list.
        List<Question> questions = new ArrayList<>();

        if(this.questions == null) {
            return questions;
        }

        for (Question question : this.questions) {
            if (question.getUserAnswerState() == -1) {
                questions.add(question);
            }
        }

        if (!questions.isEmpty()) {
            return questions;
        }

        for (Question question : this.questions) {
            if (question.getUserAnswerState() == 0) {
                questions.add(question);
            }
        }

        if (!questions.isEmpty()) {
            return questions;
        }

        for (Question question : this.questions) {
            if (question.getUserAnswerState() == 1) {
                questions.add(question);
            }
        }

        if (!questions.isEmpty()) {
            return questions;
        }

        for (Question question : this.questions) {
            if (question.getUserAnswerState() == -2) {
                questions.add(question);
            }
        }


        if (!questions.isEmpty()) {
        return questions;
        }

        // Reached only when no question has a state from -2 to 1; then all questions are returned
        // in their list order.
        questions.addAll(this.questions);

        return questions;
    }

    /**
     * Resets every given question to open (-1) in memory and in the database, and builds a
     * UserQuestion for each with no answers and the current time in epoch seconds. The logged-in
     * user is dereferenced, so one must exist.
     */
    public List<UserQuestion> getUserQuestions(List<Question> questions) {
        List<UserQuestion> uUserQuestions = new ArrayList<>();

        QuestionModel questionModel = new QuestionModel(DBHelper.getInstance());
        UserQuestionsDataModel userQuestionsDataModel = new UserQuestionsDataModel(DBHelper.getInstance());
        UserQuestionsModel userQuestionsModel = new UserQuestionsModel(DBHelper.getInstance());
        User user = application.getLoggedInUser();
        for (Question question : questions) {
            question.setUserAnswerState(-1);
            questionModel.update(question);

            UserQuestionsData userQuestionsData = new UserQuestionsData();
            userQuestionsData.setUserId(user.getId());

            long currentTime = (new Date()).getTime();

            UserQuestion userQuestion = new UserQuestion();
            userQuestion.setQuestionId(question.getLectureQuestionId());
            userQuestion.setTime((int) (currentTime / 1000));
            userQuestion.setAnswers(new int[0]);
            uUserQuestions.add(userQuestion);

            // When offline, each question also gets its own UserQuestionsData row, saved first so
            // its id can be set on the UserQuestion before that is saved.
            if (!application.isConnected()) {
                userQuestionsDataModel.save(userQuestionsData);
                userQuestion.setUserQuestionDataId(userQuestionsData.getId());
                userQuestionsModel.save(userQuestion);
            }
        }

        return uUserQuestions;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;

    }

    public void updateQuestionState(SingleAnswerQuizEvent event) {
        // The event's index is used as a position in questions, so the list order must match the
        // question order numbers starting at 1.
        Question question = questions.get(event.getIndex());
        // Nothing changes when the state is the same; otherwise the list and the counter texts are
        // refreshed, but the pie chart and button wait for the next init.
        if(question.getUserAnswerState() != event.getAnswerState()) {
            question.setUserAnswerState(event.getAnswerState());
            this.adapter.notifyDataSetChanged();
            updateQuestionsStates(questions);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds counters, chart, button and list on every resume so answers given in
        // QuizActivity show on return.
        init();
    }
}
