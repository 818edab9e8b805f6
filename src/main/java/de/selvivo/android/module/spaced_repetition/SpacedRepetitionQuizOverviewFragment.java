/*
 * Shows the spaced-repetition quiz state for one scope (course, lecture, phase, search or
 * spaced-repetition). It draws a pie chart of correct, wrong and open shares, puts counts on three
 * buttons, and sets the main button's label and action from the counts. Data arrives on the
 * EventBus: onRefresh asks ApiService for an overview while online, and matching
 * QuizOverviewResponseEvent and QuizQuestionsByStatusResponseEvent posts fill quizOverview and the
 * three question lists. Offline, lecture scopes are rebuilt from local Realm questions instead.
 * The fragment registers in onResume and unregisters in onPause, so events are handled only while
 * it is resumed.
 */
package de.selvivo.android.module.spaced_repetition;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.quiz.QuizQuestionsList;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.home.SpacedRepetitionResetDeskActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.structure.CurriculumRefreshEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizOverviewErrorEvent;
import de.selvivo.android.service.api.events.QuizOverviewResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Arguments are read in onCreate, but views are bound and dependencies injected in onCreateView.
 * Injected fields such as application and chartManager are therefore unusable before the view
 * exists.
 */
public class SpacedRepetitionQuizOverviewFragment extends BaseAppFragment {

    public final static String TAG = "SpacedRepetitionQuizOverviewFragment";

    public static final String EXTRA_SCOPE = "scope";
    public static final String EXTRA_SCOPE_ID = "scope_id";
    public static final String EXTRA_SPACED_QUIZ_OVERVIEW = "spacedQuizOverview";
    public static final String HAS_SETTINGS_MENU = "HAS_SETTINGS_MENU";
    public static final String EXTRA_SEARCH_TERM = "search_term";

    public static final String SCOPE_COURSE = "course";
    public static final String SCOPE_LECTURE = "lecture";
    public static final String SCOPE_PHASE = "phase";

    private static final String SHOULD_SHOW_EMPTY_SCREEN = "SHOULD_SHOW_EMPTY_SCREEN";
    private static final String HAS_BACK_BUTTON = "HAS_BACK_BUTTON";
    private static final String SHOULD_SHOW_TOOLBAR = "SHOULD_SHOW_TOOLBAR";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.piegraph)
    PieChart pieChart;

    @BindView(de.selvivo.android.R.id.review_due_questions_cta)
    Button quizButton;

    @BindView(de.selvivo.android.R.id.due_questions_cta)
    Button wrongQuestionsTextView;

    @BindView(de.selvivo.android.R.id.memorized_questions_cta)
    Button rightQuestionsTextView;

    @BindView(de.selvivo.android.R.id.unanswered_questions_cta)
    Button openQuestionsTextView;

    @BindView(R.id.answered_questions)
    TextView answeredQuestionsTextView;

    @BindView(R.id.answered_count_textview)
    TextView answeredCountTextView;

    @BindView(de.selvivo.android.R.id.card_view_overview)
    CardView overviewCard;

    @BindView(de.selvivo.android.R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.progress)
    View progress;

    @BindView(R.id.no_internet_connection)
    RelativeLayout noConnectionView;

    @BindView(R.id.no_content_button)
    Button noContentBtn;

    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    @Inject
    ChartManager chartManager;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    ResetSpacedRepetitionDeckFragment resetSpacedRepetitionDeckFragment;

    /**
     * Set from the arguments, and replaced by a CurriculumRefreshEvent; every incoming response is
     * filtered against the current pair.
     */
    private String scope;
    /**
     * Defaults to -1 when the argument is missing; it is also used to build the local lecture key
     * "l_" + scopeId.
     */
    private long scopeId;
    private String searchTerm;
    /**
     * When true, an empty overview hides the card without showing either the empty view or the
     * no-connection view.
     */
    private boolean shouldShowEmptyScreen;
    private boolean hasBackButton;
    private boolean shouldShowToolbar;

    private View rootView;
    /**
     * Rendered by onViewCreated before any response arrives, so it must never be null; it is
     * replaced only by a non-null argument or a received event.
     */
    private QuizOverview quizOverview = new QuizOverview();
    /**
     * The due, unanswered and memorized lists hold the questions a quiz is started with; they are
     * filled by status responses or by the offline rebuild in onRefresh.
     */
    private QuizQuestionsList quizQuestionsDueList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsUnansweredList = new QuizQuestionsList();
    private QuizQuestionsList quizQuestionsMemorizedList = new QuizQuestionsList();
    /**
     * After the first matching overview response, every later onResume reloads the overview.
     */
    private boolean quizOverviewReceived;
    private boolean hasSettingsMenu;


    @Inject
    public SpacedRepetitionQuizOverviewFragment() {}

    /** A new search term for the "search" scope: the overview is loaded again for it. */
    public void setSearchTerm(String searchTerm) {
        // A non-null view means onCreateView has run, so the injected application that onRefresh
        // uses is available.
        this.searchTerm = searchTerm;
        if (getView() != null) {
            onRefresh();
        }
    }

    /**
     * Each factory variant sets a different subset of arguments; onCreate falls back to defaults
     * for the rest (hasBackButton true, every other flag false, scopeId -1).
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(String scope, long scopeId, QuizOverview spacedQuizOverview, boolean hasSettingsMenu) {
        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putSerializable(EXTRA_SPACED_QUIZ_OVERVIEW, spacedQuizOverview);
        args.putBoolean(HAS_SETTINGS_MENU, hasSettingsMenu);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Carries the search term that onRefresh needs when the scope is "search".
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(String scope, long scopeId, String searchTerm, boolean shouldShowEmptyScreen) {
        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putString(EXTRA_SEARCH_TERM, searchTerm);
        args.putBoolean(SHOULD_SHOW_EMPTY_SCREEN, shouldShowEmptyScreen);
        fragment.setArguments(args);
        return fragment;
    }

    public static SpacedRepetitionQuizOverviewFragment createInstance(String scope, long scopeId, boolean shouldShowEmptyScreen) {
        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putBoolean(SHOULD_SHOW_EMPTY_SCREEN, shouldShowEmptyScreen);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only variant that can make the toolbar visible and control its up button.
     */
    public static SpacedRepetitionQuizOverviewFragment createInstance(String scope, long scopeId,boolean shouldShowToolbar, boolean hasSettingsMenu, boolean hasBackButton) {
        SpacedRepetitionQuizOverviewFragment fragment = new SpacedRepetitionQuizOverviewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCOPE, scope);
        args.putLong(EXTRA_SCOPE_ID, scopeId);
        args.putBoolean(HAS_SETTINGS_MENU,hasSettingsMenu);
        args.putBoolean(SHOULD_SHOW_TOOLBAR,shouldShowToolbar);
        args.putBoolean(HAS_BACK_BUTTON,hasBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Percentages use integer division, so shares are truncated: correct 1, wrong 1, open 1 gives
     * total 3 and 33, 33, 33. They are passed in the order correct, wrong, open.
     */
    private void generatePieGraph(QuizOverview overview) {
        int openValue = overview.getOpen();
        // The card and the progress indicator change only when questions exist; an empty overview
        // leaves their visibility as it was.
        if(overview.getAll() != 0) {
            overviewCard.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }

        // When all three counts are zero, open is treated as 100 so the total is non-zero and the
        // chart shows one full open slice (0, 0, 100) instead of dividing by zero.
        if(overview.getOpen() == 0 && overview.getCorrect() == 0 && overview.getWrong() == 0 ) {
            openValue = 100;
        }

        int total = overview.getWrong() + openValue + overview.getCorrect();
        float[] percent  = new float[]{
                ((overview.getCorrect()*100)/total),
                (overview.getWrong()*100/total),
                (openValue*100/total)
        };

        chartManager.populatePieChart(pieChart, percent, null, true);
    }

    /**
     * Returns the lecture's Realm-managed question list, or null when no lecture has this uId.
     * Because the list stays tied to Realm, the caller must keep its own instance open while it
     * reads the list.
     */
    private List<Question> getLocalLectureQuizData(String lectureId) {
        Realm realm = Realm.getDefaultInstance();
        Lecture lecture = realm.where(Lecture.class).equalTo("uId", lectureId)
                .findFirst();

        List<Question> accountQuestionList = null;
        if (lecture != null) {
            accountQuestionList = lecture.getQuestions();
        }
        realm.close();
        return accountQuestionList;
    }

    /**
     * Maps each question to the locally stored Question with the same questionId, opening a Realm
     * instance for each one. If no match is found at all, the input list is returned unchanged. A
     * null input gives an empty list.
     */
    private List<Question> getLocalQuestionsDataFrom(List<Question> questionsFromServer) {
        List<Question> accountQuestionList = new ArrayList<>();
        if(questionsFromServer != null) {
            for (Question questionFromServer : questionsFromServer)
                try (
                    Realm realm = Realm.getDefaultInstance();
                ) {
                    Question realQuestion = realm.where(Question.class).equalTo("questionId", questionFromServer.getQuestionId()).findFirst();
                    if (realQuestion != null)
                        accountQuestionList.add(realQuestion);
                }

            // Example: with 3 input questions and none stored locally, all 3 inputs are returned;
            // if 1 is stored, only that 1 is returned.
            if (accountQuestionList.isEmpty()) accountQuestionList.addAll(questionsFromServer);
        }

        return accountQuestionList;
    }

    /**
     * Counting is delegated to QuizOverview.update on a fresh overview.
     */
    private QuizOverview getOverviewFromQuestions(List<Question> questionList) {
        QuizOverview overview = new QuizOverview();
        overview.update(questionList);
        return overview;
    }

    /**
     * The order of checks matters and is repeated in onClickReviewDue, so the label always matches
     * the action. Example: answered 5, wrong 0, correct 5, all 5 gives "repeat"; with all 8 it
     * gives "unanswered questions".
     */
    private void initCtaButton(QuizOverview quizOverview) {
        if(quizOverview.getAnswered() == 0) {
            quizButton.setText(de.selvivo.android.R.string.label_button_start_quiz);
        } else if(quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            quizButton.setText(de.selvivo.android.R.string.action_quiz_repeat);
        } else if(quizOverview.getWrong() == 0) {
            quizButton.setText(de.selvivo.android.R.string.label_button_do_unanswered_questions);
        } else {
            quizButton.setText(de.selvivo.android.R.string.label_button_review_due_questions);
        }
    }

    /**
     * All three state views are hidden first, so each call starts from a clean state before the
     * empty, offline or data case is chosen.
     */
    private void initQuizOverview(QuizOverview quizOverview) {
        emptyView.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);

        // With no questions, the connection state decides between the empty view and the
        // no-connection view, unless shouldShowEmptyScreen suppresses both.
        if(quizOverview.getAll() == 0) {
            if(!shouldShowEmptyScreen && application.isConnected()) {
                emptyView.setVisibility(View.VISIBLE);
            } else if (!shouldShowEmptyScreen && !application.isConnected()){
                noConnectionView.setVisibility(View.VISIBLE);
            }
            overviewCard.setVisibility(View.GONE);
        } else {
            overviewCard.setVisibility(View.VISIBLE);
            generatePieGraph(quizOverview);
            updateQuestionStatesUI(quizOverview);
            initCtaButton(quizOverview);
        }
    }

    private void showSettings() {
        Intent intentSettings = new Intent(getActivity(), SpacedRepetitionResetDeskActivity.class);
        startActivity(intentSettings);
    }

    /**
     * Starting a quiz offline is allowed only for lecture scope, because only that scope has lists
     * rebuilt locally in onRefresh. A count of zero does nothing.
     */
    private void startQuizActivity(QuizQuestionsList questionsList, int count, String status) {
        if(!application.isConnected() && !TextUtils.equals(scope, SCOPE_LECTURE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(de.selvivo.android.R.string.title_question_no_internet))
                    .setMessage(getString(de.selvivo.android.R.string.content_question_no_internet));
            builder.setPositiveButton(getString(de.selvivo.android.R.string.response_ok), (dialog, which) -> dialog.dismiss())
                    .show();
        } else if (count != 0){
            // Only the ids are passed on; an ArrayList satisfies the Serializable cast for the
            // extra.
            List<Integer> questionIds = new ArrayList<>();
            for (QuizQuestion question: questionsList.getItems())
                questionIds.add(question.getId());

            Intent intent = new Intent(getContext(), QuizActivity.class);
            // This passes the current quizOverview field, not the list given as a parameter.
            intent.putExtra("quiz_overview", quizOverview);
            intent.putExtra("param_quiz_questions_count", count);
            // Uses the same "l_" + scopeId key form that the offline path looks up.
            intent.putExtra("arg_lecture_uid","l_" + scopeId);
            intent.putExtra("question_ids_lis", (Serializable) questionIds);
            intent.putExtra("questions_status", status);
            intent.putExtra("scope", scope);
            intent.putExtra("scope_id", scopeId);
            intent.putExtra("search_term", searchTerm);

            startActivity(intent);
        }
    }

    /**
     * Fills the three button labels and the success percentage. When nothing is open, it hides the
     * unanswered button and shows the deck size instead of "answered of all".
     */
    private void updateQuestionStatesUI(QuizOverview overview) {
        rightQuestionsTextView.setText(String.format(getString(de.selvivo.android.R.string.label_button_memorized), overview.getCorrect()));
        wrongQuestionsTextView.setText(String.format(getString(de.selvivo.android.R.string.label_button_due_today), overview.getWrong()));
        openQuestionsTextView.setText(String.format(getString(de.selvivo.android.R.string.label_button_unanswered), overview.getOpen()));
        // Float division keeps fractions: correct 2 of all 3 gives 66.66… rather than the 0 that
        // integer division would give.
        float percentRatio = (float) overview.getCorrect() / (float) overview.getAll() * 100f;

        answeredQuestionsTextView.setText((SecondsUtils.round(percentRatio) + "%"));
        if(overview.getOpen() == 0) {
            openQuestionsTextView.setVisibility(View.GONE);
            int all = overview.getAll();
            answeredCountTextView.setText(getResources().getQuantityString(de.selvivo.android.R.plurals.label_questions_in_deck, all, all));
        } else {
            openQuestionsTextView.setVisibility(View.VISIBLE);
            answeredCountTextView.setText(String.format(getString(de.selvivo.android.R.string.label_count_answered), overview.getAnswered(), overview.getAll()));
        }
    }

    /**
     * The clear-task flags make the home activity the new root of the task, opened on its library
     * tab.
     */
    @OnClick(R.id.browse_library_section)
    public void onBrowseLibraryClick(){
        Intent intent = new Intent(getContext(), HomeMedActivity.class);
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra ("Extra_tab",HomeMedActivity.BOTTOM_TAB_LIBRARY);
        startActivity(intent);
    }

    /**
     * The button's count is the wrong count, and it launches with the list from the "due" status
     * response.
     */
    @OnClick(de.selvivo.android.R.id.due_questions_cta)
    public void onClickDue() {
        startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
    }

    @OnClick(de.selvivo.android.R.id.memorized_questions_cta)
    public void onClickMemorized() {
        // Memorized questions start only after confirmation; the negative button just closes the
        // dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(getString(de.selvivo.android.R.string.memorized_dialog_title))
                .setMessage(de.selvivo.android.R.string.memorized_dialog_content)
                .setPositiveButton(de.selvivo.android.R.string.memorized_dialog_positive_button, (dialog, which) -> {
                    startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized");
                })
                .setNegativeButton(de.selvivo.android.R.string.memorized_dialog_negative_button, (dialog, which) -> {
                })
                .show();
    }

    @OnClick(de.selvivo.android.R.id.unanswered_questions_cta)
    public void onClickUnanswered() {
        startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
    }

    /**
     * Uses the same branch order as initCtaButton. If either method changes, the other must change
     * with it, or the label and the action will disagree.
     */
    @OnClick(de.selvivo.android.R.id.review_due_questions_cta)
    public void onClickReviewDue() {
        if(quizOverview.getAnswered() == 0) {
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else if(quizOverview.getWrong() == 0 && quizOverview.getCorrect() == quizOverview.getAll()) {
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(de.selvivo.android.R.string.memorized_dialog_title))
                    .setMessage(de.selvivo.android.R.string.memorized_dialog_content)
                    .setPositiveButton(de.selvivo.android.R.string.memorized_dialog_positive_button, (dialog, which) -> {
                        startQuizActivity(quizQuestionsMemorizedList, quizOverview.getCorrect(), "memorized");
                    })
                    .setNegativeButton(de.selvivo.android.R.string.memorized_dialog_negative_button, (dialog, which) -> {
                    })
                    .show();
        } else if(quizOverview.getWrong() == 0) {
            startQuizActivity(quizQuestionsUnansweredList, quizOverview.getOpen(), "open");
        } else {
            startQuizActivity(quizQuestionsDueList, quizOverview.getWrong(), "due");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get arguments
        if (getArguments() != null) {
            scope = getArguments().getString(EXTRA_SCOPE);
            // The -1 default marks a missing scope id.
            scopeId = getArguments().getLong(EXTRA_SCOPE_ID, -1);
            searchTerm = getArguments().getString(EXTRA_SEARCH_TERM);
            hasSettingsMenu = getArguments().getBoolean(HAS_SETTINGS_MENU);
            shouldShowToolbar = getArguments().getBoolean(SHOULD_SHOW_TOOLBAR);
            // Defaults to true, so the up button is shown unless a factory turns it off.
            hasBackButton = getArguments().getBoolean(HAS_BACK_BUTTON,true);
            shouldShowEmptyScreen = getArguments().getBoolean(SHOULD_SHOW_EMPTY_SCREEN, false);

            // Only a non-null overview replaces the default, so onViewCreated always has an object
            // to render.
            if (getArguments().getSerializable(EXTRA_SPACED_QUIZ_OVERVIEW) != null) {
                quizOverview = (QuizOverview) getArguments().getSerializable(EXTRA_SPACED_QUIZ_OVERVIEW);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(de.selvivo.android.R.menu.context_spaced_repetition, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_quiz_overview_spaced_repetition, container, false);
        // Binding must come before any view access, and injection must come before onRefresh or
        // chart drawing use the injected fields.
        ButterKnife.bind(this,rootView);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        setHasOptionsMenu(true);

        // The toolbar becomes the activity's action bar only when requested, and the back arrow
        // depends on hasBackButton.
        if (shouldShowToolbar) {
            toolbar.setVisibility(View.VISIBLE);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackButton);
        }
        else {
            toolbar.setVisibility(View.GONE);
        }

        // Resets a static flag shared with SpacedRepetitionQuestionFragment each time this view is
        // created.
        SpacedRepetitionQuestionFragment.shouldIncreaseUnanswered = false;
        return rootView;
    }

    @Subscribe
    public void onNetworkConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        // Only regaining a connection triggers a reload; losing it changes nothing until the next
        // refresh.
        if(event.hasNetworkConnectivity())
            onRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case de.selvivo.android.R.id.action_settings_sp:
                showSettings();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Relies on the menu inflated in onCreateOptionsMenu containing this item, since the
        // result is used without a null check.
        MenuItem settingsMenuItemspaced = menu.findItem(de.selvivo.android.R.id.action_settings_sp);
        settingsMenuItemspaced.setVisible(hasSettingsMenu);

        // Hide the generic settings item
        MenuItem settingsMenuItem = menu.findItem(de.selvivo.android.R.id.action_settings);
        // The generic settings item may be absent from the menu, hence the null check.
        if(settingsMenuItem != null) {
            settingsMenuItem.setVisible(false);
        }
    }

    @Subscribe
    public void onQuizOverviewFailed(QuizOverviewErrorEvent e) {
    }

    @Subscribe
    public void onQuizOverviewReceived(QuizOverviewResponseEvent overviewEvent) {
        // EventBus delivers every response to every registered instance, so only one matching this
        // scope (or a null scope on both sides) and this scopeId is applied.
        if ((scope == null && overviewEvent.getScope() == null) ||
                (overviewEvent.getScopeId() == scopeId && TextUtils.equals(overviewEvent.getScope(), scope))) {
            quizOverviewReceived = true;
            Log.d(TAG, overviewEvent.getQuizOverview().toString());
            quizOverview = overviewEvent.getQuizOverview();
            initQuizOverview(quizOverview);
        }
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(QuizOverviewRefreshEvent event){
        onRefresh();
    }

    @Subscribe
    public void onQuizOverviewRefreshEvent(CurriculumRefreshEvent event){
        // Switches the scope before refreshing, so later responses are filtered against the new
        // scope.
        scope = event.getScope();
        scopeId = event.getScopeId();
        onRefresh();
    }

    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent questionsListEvent) {
        // Same scope filter as the overview handler; each list is stored under the same status
        // string that the click handlers pass to startQuizActivity.
        if (questionsListEvent.getScopeId() == scopeId && TextUtils.equals(questionsListEvent.getScope(), scope)) {
            // A status other than "due", "open" or "memorized" is ignored.
            switch (questionsListEvent.getStatus()){
                case "due":
                    quizQuestionsDueList = questionsListEvent.getQuizQuestionsList();
                    break;
                case "open":
                    quizQuestionsUnansweredList = questionsListEvent.getQuizQuestionsList();
                    break;
                case "memorized":
                    quizQuestionsMemorizedList = questionsListEvent.getQuizQuestionsList();
                    break;
            }
            Log.d(TAG, questionsListEvent.toString());
        }
    }

    @Override
    public void onRefresh() {
        // While online, only the overview is requested here; the question lists arrive separately
        // through onQuizQuestionsListReceived.
        if(application.isConnected()) {
            // Scope may be null on this path. The search and spaced-repetition scopes are
            // recognised by these literal values, and spaced-repetition is always requested with
            // id 0.
            if("search".equals(scope)) {
                // A search with a null or empty term sends no request.
                if (searchTerm != null && !searchTerm.isEmpty())
                    ApiService.startActionGetQuizOverview(getContext(), searchTerm);
            } else if ("spaced-repetition".equals(scope)) {
                ApiService.startActionGetQuizOverview(getContext(), "spaced-repetition", 0L);
            } else {
                ApiService.startActionGetQuizOverview(getContext(), scope, scopeId);
            }
        } else {
            // Offline, only lecture scope is rebuilt from Realm; every other scope re-renders the
            // overview it already has.
            if(TextUtils.equals(scope, SCOPE_LECTURE)) {
                // This instance keeps the local questions valid while they are read below.
                Realm realm = Realm.getDefaultInstance();
                List<Question> questionsListFromServer = getLocalQuestionsDataFrom(getLocalLectureQuizData("l_" + scopeId));
                quizOverview = getOverviewFromQuestions(questionsListFromServer);

                // Fresh lists keep questions from an earlier refresh from piling up.
                quizQuestionsDueList = new QuizQuestionsList();
                quizQuestionsUnansweredList = new QuizQuestionsList();
                quizQuestionsMemorizedList = new QuizQuestionsList();

                for(Question question : questionsListFromServer) {
                    // User answer state 0 goes to the due list, 1 to memorized, and any other
                    // value to unanswered.
                    switch (question.getUserAnswerState()) {
                        case 0:
                            quizQuestionsDueList.getItems().add(new QuizQuestion(question));
                            break;
                        case 1:
                            Log.d("Spaced", "ID:" + question.getQuestionId());
                            quizQuestionsMemorizedList.getItems().add(new QuizQuestion(question));
                            break;
                        default:
                            quizQuestionsUnansweredList.getItems().add(new QuizQuestion(question));
                            break;
                    }
                }
                realm.close();
            }
            // Runs on both offline branches, so the empty or no-connection view can appear without
            // a network response.
            initQuizOverview(quizOverview);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the refresh ensures the response to the request below is not missed.
        EventBus.getDefault().register(this);

        // Search and spaced-repetition scopes always reload on resume; other scopes reload only
        // after an overview has been received. Otherwise no request is made here, and the overview
        // from the arguments or the default stays.
        boolean shouldRefreshAtStart = (scope != null && scope.equals("search")) || quizOverviewReceived || "spaced-repetition".equals(scope);
        if(shouldRefreshAtStart) onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Renders the initial overview directly, without the empty-state check that
        // initQuizOverview performs.
        generatePieGraph(quizOverview);
        initCtaButton(quizOverview);
        updateQuestionStatesUI(quizOverview);
    }
}
