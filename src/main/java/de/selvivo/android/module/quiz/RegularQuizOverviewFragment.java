/*
 * Shows a quiz progress summary for one scope (course, phase or lecture, plus an id) and a button
 * that starts, continues or restarts the quiz. A refresh asks ApiService for the overview, and the
 * answer comes back as an EventBus event. The fragment matches that event against scope and
 * scopeId, fills the pie chart, counts and button, and then requests open or wrong questions. That
 * second event stores the question list whose ids the button passes to QuizActivity. The fragment
 * is registered only between onResume and onPause, so its subscribers run only while it is
 * resumed.
 */
package de.selvivo.android.module.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.ChartManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegularQuizOverviewFragment extends BaseAppFragment {

    /**
     * The three scope values name what a summary covers; with scopeId they are sent to ApiService
     * and compared against incoming events.
     */
    public final static String SCOPE_COURSE = "course";
    public final static String SCOPE_PHASE = "phase";
    public final static String SCOPE_LECTURE = "lecture";
    public final static String EXTRA_SCOPE = "scope";
    public final static String EXTRA_SCOPE_ID = "scope_id";
    public final static String TAG = RegularQuizOverviewFragment.class.getSimpleName();

    @BindView(de.selvivo.android.R.id.card_view)
    CardView overviewCard;
    @BindView(de.selvivo.android.R.id.no_quiz)
    TextView noQuizAvailableTextView;
    @BindView(R.id.piegraph)
    PieChart pieChart;
    @BindView(de.selvivo.android.R.id.quiz_right_questions)
    TextView rightQuestionsTextView;
    @BindView(de.selvivo.android.R.id.quiz_wrong_questions)
    TextView wrongQuestionsTextView;
    @BindView(de.selvivo.android.R.id.quiz_open_questions)
    TextView openQuestionsTextView;
    @BindView(R.id.answered_questions)
    TextView answeredQuestionsTextView;
    @BindView(de.selvivo.android.R.id.common_questions)
    TextView commonQuestionsTextView;
    @BindView(de.selvivo.android.R.id.action_cta)
    Button quizButton;
    /**
     * scope and scopeId are read from the arguments and act as a filter: only responses carrying
     * both values update this fragment.
     */
    private String scope;
    private long scopeId;
    /**
     * Set when every question in scope is available and answered correctly; it makes the next
     * button click request a restart rather than open the quiz.
     */
    private boolean shouldRestartQuiz;
    /**
     * Default objects so that view setup and onClick have values before the first response
     * arrives.
     */
    private QuizOverview quizOverview = new QuizOverview();
    private QuizQuestionsList quizQuestionsList = new QuizQuestionsList();

    @Inject
    SelvivoApplication application;
    @Inject
    ChartManager chartManager;
    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    private View rootView;

    /**
     * Use this factory rather than setting fields, because onCreate reads scope and scope id back
     * from these arguments, which Android keeps when it recreates the fragment.
     */
    public static RegularQuizOverviewFragment createInstance(String scope, long scopeId) {
        RegularQuizOverviewFragment quizOverviewFragment = new RegularQuizOverviewFragment();
        //add arguments
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SCOPE, scope);
        bundle.putLong(EXTRA_SCOPE_ID, scopeId);
        quizOverviewFragment.setArguments(bundle);

        return quizOverviewFragment;
    }

    private void generatePieChart(QuizOverview quizOverview) {
        float[] values;

        // When all three counts are zero, open is treated as 100 so that total is not zero; the
        // chart then shows 0, 0, 100.
        int allAvailable = quizOverview.getOpen();
        if (quizOverview.getOpen() == 0
                && quizOverview.getCorrect() == 0
                && quizOverview.getWrong() == 0) {
            allAvailable = 100;
        }

        int total = quizOverview.getWrong() + allAvailable + quizOverview.getCorrect();

        values = new float[3];
        // Percentages use integer division before becoming floats: correct 3, wrong 1, open 6
        // gives total 10 and slices 30, 10, 60, but 1, 1, 1 gives 33 each, summing to 99.
        values[0] = quizOverview.getCorrect() * 100 / total;
        values[1] = quizOverview.getWrong() * 100 / total;
        values[2] = allAvailable * 100 / total;

        chartManager.populatePieChart(pieChart, values, null, true);

    }

    /**
     * Start takes precedence over restart, and continue is the fallback; this sets only the label,
     * since onClick checks the shouldRestartQuiz field instead.
     */
    private void initCtaButton(QuizOverview quizOverview) {
        String text;
        Resources res = getResources();
        if (quizOverview.shouldStartQuiz()) {
            text = res.getString(de.selvivo.android.R.string.action_quiz_start);
        } else {
            if (quizOverview.shouldRestartQuiz()) {
                text = res.getString(de.selvivo.android.R.string.action_quiz_repeat);
            } else {
                text = res.getString(de.selvivo.android.R.string.action_quiz_continue);
            }
        }

        quizButton.setText(text);
    }

    private void updateQuestionStatesUI(QuizOverview quizOverview) {
        rightQuestionsTextView.setText(String.format("%d %s",
                quizOverview.getCorrect(), getString(de.selvivo.android.R.string.label_right_question)));
        wrongQuestionsTextView.setText(String.format("%d %s",
                quizOverview.getWrong(), getString(de.selvivo.android.R.string.label_wrong_question)));
        openQuestionsTextView.setText(String.format("%d %s",
                quizOverview.getOpen(), getString(de.selvivo.android.R.string.label_open_question)));
        answeredQuestionsTextView.setText(String.valueOf(quizOverview.getAnswered()));
        commonQuestionsTextView.setText(String.valueOf(quizOverview.getAll()));
    }

    @OnClick(de.selvivo.android.R.id.action_cta)
    public void onClick() {
        if (application.isConnected()) {
            if (shouldRestartQuiz) {
                // Nothing is launched here; the quiz opens later when onQuizQuestionsListReceived
                // clicks the button while shouldRestartQuiz is still set.
                ApiService.startActionRestartQuizAndGetOverview(getContext(), scope, scopeId, "open");
            }
            else {
                Intent intent = new Intent(getContext(), QuizActivity.class);
                // Only question ids are passed, as an ArrayList<Integer> under the extra key
                // question_ids_lis, taken from whichever list the last questions event stored.
                ArrayList<Integer> questionsIdList = new ArrayList<>();
                List<QuizQuestion> questionList = quizQuestionsList.getItems();
                for (QuizQuestion question : questionList) {
                    questionsIdList.add(question.getId());
                }
                intent.putExtra("question_ids_lis", questionsIdList);
                startActivity(intent);
            }
        }
        else {
            // Offline, the click only shows a dialog whose OK button dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(de.selvivo.android.R.string.title_question_no_internet))
                    .setMessage(getString(de.selvivo.android.R.string.content_question_no_internet));
            builder.setPositiveButton(getString(de.selvivo.android.R.string.response_ok), (di, i) -> di.dismiss())
                    .show();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, scope stays null and scopeId stays 0; if the arguments lack the id
        // key, scopeId becomes -1.
        if (getArguments() != null) {
            scope = getArguments().getString(EXTRA_SCOPE);
            scopeId = getArguments().getLong(EXTRA_SCOPE_ID, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        rootView =
            inflater.inflate(de.selvivo.android.R.layout.fragment_quiz_overview_new, container, false);
        // Views are bound and dependencies injected here, so both exist before onViewCreated draws
        // the chart.
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so the three subscribers run only while the
        // fragment is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onQuizOverviewFailed(QuizOverviewErrorEvent quizOverviewErrorEvent) {
        stopSwipeRefreshing(rootView);
    }

    @Subscribe
    public void onQuizOverviewReceived(QuizOverviewResponseEvent quizOverviewResponseEvent) {
        // Responses for another scope or id are ignored; TextUtils.equals also treats two null
        // scopes as equal.
        if (quizOverviewResponseEvent.getScopeId() == scopeId
                && TextUtils.equals(quizOverviewResponseEvent.getScope(), scope)) {
            Log.d(TAG, quizOverviewResponseEvent.getQuizOverview().toString());
            QuizOverview quizOverview = quizOverviewResponseEvent.getQuizOverview();
            this.quizOverview = quizOverview;

            // With no questions the card and button are hidden, but the follow-up request logic
            // below still runs.
            if (quizOverview.getAll() <= 0) {
                overviewCard.setVisibility(View.GONE);
                quizButton.setVisibility(View.GONE);
            } else {
                overviewCard.setVisibility(View.VISIBLE);
                quizButton.setVisibility(View.VISIBLE);
                generatePieChart(quizOverview);
                updateQuestionStatesUI(quizOverview);
                initCtaButton(quizOverview);
            }


            // Open questions are fetched first and wrong ones only when none are open; the list
            // event then enables or disables the button.
            if (quizOverview.getOpenAvailable() > 0) {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope, scopeId, "open");
            } else if (quizOverview.getWrongAvailable() > 0) {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope, scopeId, "wrong");
            } else if (quizOverview.getCorrectAvailable() > 0
                    && (quizOverview.getCorrectAvailable() == quizOverview.getAllAvailable())) {
                if (quizOverview.getAll() != quizOverview.getAllAvailable()) {
                    stopSwipeRefreshing(rootView);
                    quizButton.setEnabled(true);
                } else {
                    shouldRestartQuiz = true;
                    stopSwipeRefreshing(rootView);
                    quizButton.setEnabled(true);
                }
            } else {
                // With nothing to fetch, the refresh indicator stops and the button keeps its
                // current enabled state.
                stopSwipeRefreshing(rootView);
            }

        }
    }

    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent quizQuestionsByStatusResponseEvent) {
        if (quizQuestionsByStatusResponseEvent.getScopeId() == scopeId
                && TextUtils.equals(quizQuestionsByStatusResponseEvent.getScope(), scope)) {

            // onClick turns the stored list into question ids; an empty list disables the button.
            this.quizQuestionsList = quizQuestionsByStatusResponseEvent.getQuizQuestionsList();
            Log.d(TAG, quizQuestionsByStatusResponseEvent.toString());

            if (quizQuestionsList.getItems().size() > 0) {
                quizButton.setEnabled(true);
            } else {
                quizButton.setEnabled(false);
            }
            // The flag is cleared before performClick, so onClick takes the launch branch with
            // this list instead of requesting another restart.
            if (shouldRestartQuiz) {
                shouldRestartQuiz = false;
                quizButton.performClick();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Only the overview is requested here; the questions request follows from that response's
        // handler.
        ApiService.startActionGetQuizOverview(getContext(), scope, scopeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the refresh lets the response to that request reach this fragment.
        EventBus.getDefault().register(this);
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws with the default overview object, before any response has arrived.
        generatePieChart(quizOverview);
        initCtaButton(quizOverview);
    }

    /**
     * Changing the id also changes which responses pass the filter, so answers for the old id are
     * ignored from now on.
     */
    public void setScopeId(long scopeId) {
        this.scopeId = scopeId;
        if (getUserVisibleHint()) {
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a refresh; becoming hidden does nothing.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

}
