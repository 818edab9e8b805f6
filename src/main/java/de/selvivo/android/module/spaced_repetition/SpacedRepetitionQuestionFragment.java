/*
 * Shows spaced-repetition quiz questions one at a time. Each question's answers appear as radio
 * buttons for single choice or checkboxes for multiple choice. A right, wrong or not-sure rating
 * then marks the choices, reveals explanations and posts the answer through SaveAnswersService.
 * The result is then shown in a snackbar and in the header counters. Questions come from the
 * fragment arguments, from ApiService responses delivered on EventBus, or offline from the Realm
 * lecture. The flow is onActivityCreated, init, then prepareNextBatch or onQuestionReceived, then
 * loadQuestion; answerQuestion runs when the user rates, and the action button leads through
 * showNextQuestion back to init. The methods share position, questions, question, isAnswered and
 * snackbar.
 */
package de.selvivo.android.module.spaced_repetition;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.home.SettingsActivity;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizOverview;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.home.events.SpacedRepetitionSuccessfullyRemoveEvent;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.module.medicalcourse.NotDeliveredErrorEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.service.api.events.QuizQuestionsByStatusResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpacedRepetitionQuestionFragment extends BaseAppFragment {

    @BindView(R.id.image_fullscreen)
    ImageView fullScreenImageView;

    @BindView(R.id.image_fullscreen_container)
    View fullScreenImageContainer;

    @BindView(R.id.due_today_count_textview)
    TextView dueTodayCountTextView;

    @BindView(R.id.memorized_count_textview)
    TextView memorizedCountTextView;

    @BindView(R.id.unanswered_count_textview)
    TextView unansweredCountTextView;

    @BindView(R.id.languageContentAlert)
    LinearLayout languageContentAlert;

    @BindView(R.id.languageContentAlertText)
    TextView languageAlertText;

    @BindView(R.id.snackbar_placeholder)
    View buttonsContainer;

    @BindView(R.id.quiz_image)
    ImageView image;

    @BindView(R.id.checkboxes_container)
    ViewGroup optionsContainer;

    @BindView(R.id.action_cta)
    Button answerConfirmationButton;

    @BindView(R.id.spaced_repetition_header)
    View header;

    @BindView(R.id.spaced_repetition_header_offline)
    View headerOffline;

    @BindView(R.id.progressbar)
    View progressBar;

    @BindView(R.id.content_spaced_repetition_buttons)
    View spacedRepetitionButtonsContainer;

    @BindView(R.id.quiz_question_content)
    TextView questionTextView;

    @BindView(R.id.right_button)
    Button answerRightButton;

    @BindView(R.id.wrong_button)
    Button answerWrongButton;

    @BindView(R.id.not_sure_button)
    Button answerNotSureButton;

    @BindView(R.id.flash_wrong_answer)
    View flashWrongAnswerView;

    @BindView(R.id.flash_right_answer)
    View flashRightAnswerView;

    @BindView(R.id.radio_group_view)
    LinearLayout radioGroupView;

    @BindView(de.selvivo.android.SelvivoMed.R.id.scroll_view)
    ScrollView mainContainerScrollView;

    /**
     * Dismisses the content-language alert for the rest of this fragment's life by clearing
     * shouldShowAlert, which init checks on every question.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.ignoreBtn)
    ImageView ignoreBtn;

    private final String LOG_TAG = SpacedRepetitionQuestionFragment.class.getSimpleName();

    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    @Inject
    FirebaseAnalyticsTracker tracker;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    AppRatingHelper ratingHelper;

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    protected User user;

    /**
     * One button per answer of the current question, each with its view id set to the answer id;
     * rebuilt by init and showAnswers.
     */
    private List<CompoundButton> answerOptionsButtons;
    /**
     * Answer ids the user picked, filled by isAnswerCorrect and then read by markCorrectAndAnswers
     * and saveAnswers.
     */
    private List<Integer> userAnswersIds = new ArrayList<>();

    /**
     * Server result kept when a new batch must be fetched before the result can be shown;
     * onQuizQuestionsListReceived displays it when position is 0.
     */
    private AnswerItem answerResultData;
    private QuizQuestion question;
    private QuizOverview quizOverview;

    private List<QuizQuestion> questions;
    private String lectureUId;
    private View rootView;

    /**
     * Question count from the arguments; zero or less makes onActivityCreated close the activity
     * instead of showing anything.
     */
    private int count;
    /**
     * Answer id of the chosen radio button, or -1 when nothing is chosen; init resets it for each
     * question.
     */
    private int checkedRadioButtonId;
    /**
     * Index of the next question to load, not the one on screen, because loadQuestion increments
     * it after picking. Starting at 0, questions[0] is shown and position becomes 1, so with a
     * one-item list position == questions.size() marks the last question.
     */
    private int position = 0;

    /**
     * Explanation rows created hidden by getExplanationView and made visible by answerQuestion.
     */
    private List<View> explanationViews = new ArrayList<>();
    private Snackbar snackbar;
    private Lecture lecture;
    private boolean isOverviewAvailable;
    private String questionsStatus;

    /**
     * False while the user is choosing; answerQuestion sets it and init clears it, but only after
     * using the old value to decide whether to reset the action button.
     */
    private boolean isAnswered;

    private String scope;
    private long scopeId;
    private String searchTerm;

    /**
     * When true, reaching the end of the list does not fetch another batch.
     */
    private boolean isPopUp;
    /**
     * Static, so it is shared by every instance; forces prepareNextBatch to fetch, and is cleared
     * when consumed and in onPause.
     */
    public static boolean shouldReloadQuestions;
    private boolean shouldShowAlert = true;
    /**
     * Added to the open count shown as unanswered; bumped when a question is removed from spaced
     * repetition.
     */
    private int additionalUnanswered = 0;
    public static boolean shouldIncreaseUnanswered;
    /**
     * Counts onResume calls so the first resume does not repeat the init already done in
     * onActivityCreated.
     */
    private int shouldResume = 0;

    /**
     * Confidence and correctness kept together with answerResultData, so a result deferred behind
     * a batch fetch can still be shown.
     */
    int answerConfidenceLevel;
    boolean answerIsCorrect;
    /**
     * Confidence levels passed to the server; showUserAnswerResult treats 0 specially when the
     * answer was correct.
     */
    public static final int ANSWERED_NEGATIVE = 0;
    public static final int ANSWERED_POSITIVE = 1;
    public static final int ANSWERED_NOT_SURE = 2;

    public SpacedRepetitionQuestionFragment() {
    }

    /**
     * Multiple choice: every change rescans all checkboxes, so the rating buttons stay enabled
     * only while at least one box is checked. Checking A and then unchecking it leaves none
     * checked and disables them again.
     */
    private void checkBoxesState() {
        for (CompoundButton button: answerOptionsButtons) {
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                boolean itemIsChecked = false;
                for (CompoundButton checkBox :answerOptionsButtons
                ) {
                    if(checkBox.isChecked()){
                        itemIsChecked= true;
                    }
                }
                answerConfirmationButton.setEnabled(isAnswered);
                answerRightButton.setEnabled(itemIsChecked);
                answerNotSureButton.setEnabled(itemIsChecked);
                answerWrongButton.setEnabled(itemIsChecked);
            });
        }
    }

    /**
     * The radio buttons live in separate inflated rows inside a LinearLayout, not in a RadioGroup,
     * so exclusivity is kept here by unchecking all of them and then checking the clicked one.
     */
    private void checkButtonStatus(View view) {
        for (CompoundButton compoundButton : answerOptionsButtons) {
            compoundButton.setChecked(false);
        }
        // Only before answering is a new choice recorded; checkedRadioButtonId holds the answer id
        // because the view id was set to it.
        if (view instanceof RadioButton && !isAnswered) {
            ((RadioButton) view).setChecked(true);
            checkedRadioButtonId = view.getId();
        }
    }

    /**
     * The bundle must carry the keys read in onActivityCreated, such as question_position,
     * arg_lecture_uid and param_quiz_questions_count.
     */
    public static SpacedRepetitionQuestionFragment createInstance(Bundle arguments) {
        SpacedRepetitionQuestionFragment questionFragment = new SpacedRepetitionQuestionFragment();
        questionFragment.setArguments(arguments);
        return questionFragment;
    }

    /**
     * Single choice: the first radio that becomes checked enables all three rating buttons and
     * shows the hint snackbar; unchecking never disables them again.
     */
    private void enableRadioButton() {
        for (CompoundButton button : answerOptionsButtons) {
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    answerRightButton.setEnabled(true);
                    answerNotSureButton.setEnabled(true);
                    answerWrongButton.setEnabled(true);
                    showSnackBarOnChoosingAnswer();
                }
            });
        }
    }

    /**
     * Shows the right or wrong overlay for 1000 ms; the delayed task hides both overlays, so it
     * does not matter which one was shown.
     */
    private void flashForm(boolean isRightAnswer) {
        if (isRightAnswer) {
            flashRightAnswerView.setVisibility(View.VISIBLE);
        } else {
            flashWrongAnswerView.setVisibility(View.VISIBLE);
        }

        // A Handler created with no looper argument posts to the calling thread's looper, here the
        // UI thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            flashWrongAnswerView.setVisibility(View.GONE);
            flashRightAnswerView.setVisibility(View.GONE);
        }, 1000);

    }

    /**
     * Wires an answer row that has an explanation. One listener serves both the row and its
     * button, and it behaves differently before and after answering, because the row stays hidden
     * until answerQuestion reveals it.
     */
    private void getExplanationView(Answer answer, View templateView, CompoundButton compoundButton) {
        TextView colapsedView = templateView.findViewById(R.id.answer_explanation_view);
        ImageView arrowImage = templateView.findViewById(R.id.expandable_arrow);
        colapsedView.setText(answer.getExplanation());
        TextView expandAction = templateView.findViewById(R.id.action_explanation);
        // Each call creates a new lambda and sets it on this row, so every row keeps its own
        // listener; the field only holds the latest one.
        explanationListener = v -> {
            // Before answering, a radio click only selects the answer. A checkbox click falls
            // through, does nothing here while the row is hidden, and toggles itself as usual.
            if (v instanceof RadioButton && !(templateView.getVisibility() == View.VISIBLE)) {
                checkButtonStatus(v);

            } else {
                if (templateView.getVisibility() == View.VISIBLE) {
                    // Expanded state is read from the label text: showing the show-explanation
                    // string means the explanation is collapsed, so the click expands it.
                    if (expandAction.getText().equals(getString(R.string.action_show_explanation))) {
                        colapsedView.setVisibility(View.VISIBLE);
                        expandAction.setText(getString(R.string.action_hide_explanation));
                        arrowImage.setImageResource(R.drawable.ic_expand_less_24px);
                    } else {
                        colapsedView.setVisibility(View.GONE);
                        expandAction.setText(getString(R.string.action_show_explanation));
                        arrowImage.setImageResource(R.drawable.ic_expand_more_24px);

                    }
                }
            }
        };
        templateView.setOnClickListener(explanationListener);
        compoundButton.setOnClickListener(explanationListener);
        templateView.setVisibility(View.GONE);
        explanationViews.add(templateView);
    }

    /**
     * Resets per-question state and then picks where the next question comes from, depending on
     * connectivity and on whether a scope or search term was passed.
     */
    private void init() {
        checkedRadioButtonId = -1;
        answerOptionsButtons = new ArrayList<>();
        userAnswersIds = new ArrayList<>();
        getActionBar().setTitle("");
        // After an answered question this block is skipped, and showNextQuestion hides the button
        // itself once init returns.
        if (!isAnswered) {
            answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
            answerConfirmationButton.setEnabled(false);
            answerConfirmationButton.setVisibility(View.GONE);
        }

        isAnswered = false;

        // The alert text names the stored content language, defaulting to English.
        languageAlertText.setText(String.format(Locale.US, getString(R.string.spaced_repetition_content_language_alert), preferences.getString("content_language", "English")));

        // No alert for English content; for other languages it shows unless the user dismissed it
        // with ignoreBtn.
        if (preferences.getString("content_language", "English").equals("English"))
            languageContentAlert.setVisibility(View.GONE);
        else languageContentAlert.setVisibility(shouldShowAlert ? View.VISIBLE : View.GONE);

        // Tapping the question image hides the action bar and opens the full-screen copy; tapping
        // that copy reverses it.
        image.setOnClickListener(v -> {
            getActionBar().hide();
            fullScreenImageContainer.setVisibility(View.VISIBLE);
        });

        fullScreenImageView.setOnClickListener(v -> {
            getActionBar().show();
            fullScreenImageContainer.setVisibility(View.GONE);
        });

        if (application.isConnected()) {
            // Scoped or search sessions go through prepareNextBatch, which either fetches from the
            // API or loads the next cached question.
            if (scope != null || searchTerm != null) {
                prepareNextBatch();
            } else if (questions != null && !questions.isEmpty()) {
                // onQuestionReceived replaces questions with a one-element list holding just this
                // question.
                onQuestionReceived(new QuizQuestionResponseEvent(questions.get(position)));
            }

        } else {

            // Offline with no list: builds the list from the lecture's stored questions, which
            // needs the lecture found in onActivityCreated, then reads questions[position] from
            // Realm again by questionId.
            if (questions == null || questions.isEmpty()) {
                List<Question> lectureQuestions = lecture.getQuestions();
                questions = new ArrayList<>();
                for (Question q : lectureQuestions
                ) {
                    questions.add(new QuizQuestion(q));
                }

                // try-with-resources closes this Realm instance once the question has been
                // converted and shown.
                try (Realm realm = Realm.getDefaultInstance()) {
                    Question question = realm.where(Question.class)
                            .equalTo("questionId", questions.get(position).getId())
                            .findFirst();


                    QuizQuestion quizQuestion = new QuizQuestion(question);
                    onQuestionReceived(new QuizQuestionResponseEvent(quizQuestion));

                }
            } else {
                question = questions.get(position);

                loadQuestion();
            }
        }

        // With an overview the default up arrow is used; otherwise the up button shows a close
        // icon.
        isOverviewAvailable = getArguments().getBoolean("param_quiz_overview_available", false);

        if (isOverviewAvailable) {
            getActionBar().setTitle("");
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }

        // The logged-in user supplies the uid in initializeImageLoader's download path.
        user = application.getLoggedInUser();
    }

    /**
     * Uses a downloaded copy under selvivo-final-downloads/<user uid>/<lecture luid>/ if the file
     * exists. If the file is missing or building the path throws, it loads the remote URL.
     * Failures are only logged.
     */
    private void initializeImageLoader(String imageUrl) {
        File imageFile = null;
        try {
            String path = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads",
                    File.separator, user.getUId(), File.separator, Lecture.getLuid(lectureUId));
            String fileName = FileUtils.getImageFileName(String.valueOf(question.getId()), imageUrl);

            String downloadPath = FileUtils.getFilePath(getActivity(), path).concat(fileName);
            imageFile = new File(downloadPath);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Can not Locate the file:" + e.getMessage());
        }
        if (null != imageFile && imageFile.exists()) {
            String localImageUrl = "file:///" + imageFile.getAbsolutePath();
            imageWrapper.load(image, localImageUrl);
            imageWrapper.load(fullScreenImageView, localImageUrl);
        } else {
            imageWrapper.load(image, imageUrl);
            imageWrapper.load(fullScreenImageView, imageUrl);
        }
    }

    /**
     * Also appends the chosen ids to userAnswersIds as a side effect, so answerQuestion calls it
     * before marking and saving.
     */
    private boolean isAnswerCorrect() {
        // Single choice: correct only when the chosen answer exists and is marked correct; nothing
        // chosen gives false.
        if (question.isSingleChoice()) {
            if (checkedRadioButtonId != -1) {
                userAnswersIds.add(checkedRadioButtonId);
            }
            Answer curentAnswer = question.getAnswerById(checkedRadioButtonId);
            if (curentAnswer != null && curentAnswer.isCorrect()) {
                return true;
            }
        } else {
            for (CompoundButton button : answerOptionsButtons) {
                if (button.isChecked()) {
                    userAnswersIds.add(button.getId());
                }
            }
            // Multiple choice: correct only when no picked answer is wrong and the count of picks
            // equals the count of correct answers. With correct answers {A,C}, picking A and C is
            // right, A alone fails on count, and A with B fails because B is wrong.
            List<Answer> answers = question.getAnswersById(userAnswersIds);
            // An empty selection yields no wrong pick, so it passes this test and fails only on
            // the size comparison.
            boolean answerIsWrong = answers != null ? answers.stream().anyMatch(answer -> !answer.isCorrect()) : true;
            return !answerIsWrong && answers != null && (question != null && question.getCorrectAnswers() != null && answers.size() == question.getCorrectAnswers().size());
        }
        return false;
    }

    /**
     * position is incremented before display, so it always points one past the question shown.
     */
    private void loadQuestion() {
        position++;
        questionTextView.setText(question.getTitle());
        // Both containers are cleared because a question fills only one of them, depending on its
        // type.
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();
        showImageIfNeeded(question);
        showAnswers(question);
    }

    private void prepareButtonForNextQuestion() {
        boolean hasUserAccess = preferences.hasUserAccess();
        // Shows the close label only on the last question when the user has access; otherwise
        // continue.
        answerConfirmationButton.setText((position == questions.size() && hasUserAccess) ?
                getResources().getString(R.string.action_close_quiz) :
                getResources().getString(R.string.action_continue));
    }

    /**
     * Fetches a new batch when there is no list, or the list is used up outside a pop-up, or a
     * reload is forced. The response arrives later through onQuizQuestionsListReceived. A search
     * term takes precedence over scope and scope id.
     */
    private void prepareNextBatch() {
        if (((questions == null || position == questions.size()) && !isPopUp) || shouldReloadQuestions) {
            shouldReloadQuestions = false;
            progressBar.setVisibility(View.VISIBLE);
            if (searchTerm != null) {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), searchTerm, questionsStatus);
            } else {
                ApiService.startActionGetQuizQuestionsByStatus(getContext(), scope, scopeId, questionsStatus);
            }
        } else {
            // Otherwise the cached list still has a question at position, and it is shown
            // directly.
            question = questions.get(position);
            loadQuestion();
        }
    }

    /**
     * Packs one answer into a UserQuestionsData holding a single UserQuestion with the question
     * id, confidence, picked ids and a time in whole seconds.
     */
    private void saveAnswers(List<Integer> userAnswers, boolean isAnsweredCorrectly, int answerConfidenceLevel) {
        UserQuestionsData userQuestionsData = new UserQuestionsData();
        RealmList<Integer> answersIds = new RealmList<>();
        for (Integer answerId : userAnswers) {
            answersIds.add(answerId);
        }
        long currentTimeMillis = new Date().getTime();
        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setQuestionId(question.getId());
        userQuestion.setConfidenceLevel(answerConfidenceLevel);
        // Milliseconds divided by 1000 and cast to int; for example 1,234,567,890,123 ms becomes
        // 1,234,567,890 s.
        userQuestion.setTime((int) (currentTimeMillis / 1000));
        userQuestion.setAnswers(answersIds);
        RealmList<UserQuestion> questionsList = new RealmList<>();
        questionsList.add(userQuestion);
        userQuestionsData.setQuestions(questionsList);

        triggerUserQuizAnswers(userQuestionsData, isAnsweredCorrectly, answerConfidenceLevel);
    }

    private void showAnswersForMultipleChoice(List<Answer> answers) {

        // Each checkbox's view id is set to its answer id, so isAnswerCorrect and
        // markCorrectAndAnswers can map views back to answers.
        for (int i = 0; i < answers.size(); i++) {

            LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_checkbox, optionsContainer, false);
            CheckBox checkBox = layout.findViewById(R.id.checkbox);
            Answer answer = answers.get(i);
            checkBox.setText(answer.getTitle());
            checkBox.setId(answer.getId());

            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                getExplanationView(answer, layout.findViewById(R.id.explanationView), checkBox);
            }
            answerOptionsButtons.add(checkBox);
            optionsContainer.addView(layout);
            // The last row hides its divider so no line follows the final option.
            if (i == answers.size() - 1) {
                layout.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }
        // Listeners are attached after all boxes exist, because each listener scans the whole
        // list.
        checkBoxesState();
    }

    /**
     * Radio rows without an explanation send clicks straight to checkButtonStatus; rows with one
     * go through the shared explanation listener, which calls checkButtonStatus before answering.
     */
    private void showAnswersForSingle(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout radioButtonView = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.template_radio_button, radioGroupView, false);
            RadioButton button = (RadioButton) radioButtonView.findViewById(R.id.radiobutton);
            Answer answer = answers.get(i);
            button.setText(answer.getTitle());
            button.setId(answer.getId());
            if (answer.getExplanation() != null && !answer.getExplanation().isEmpty()) {
                getExplanationView(answer, radioButtonView.findViewById(R.id.explanationView), button);
            } else {
                button.setOnClickListener(this::checkButtonStatus);
            }

            answerOptionsButtons.add(button);
            radioGroupView.addView(radioButtonView);
            if (i == answers.size() - 1) {
                radioButtonView.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }
        enableRadioButton();

    }

    private void showImageIfNeeded(QuizQuestion quizQuestion) {
        if (quizQuestion.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(quizQuestion.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes: more questions left reloads via init; the end without access closes the
     * activity and opens the unlock screen; the end with access just closes. The rating panel is
     * then reset and the counters refreshed.
     */
    private void showNextQuestion() {
        ratingHelper.updateQuestionsFlag(getActivity());
        boolean hasUserAccess = preferences.hasUserAccess();
        if (position < questions.size()) {
            init();
        } else if (position == questions.size() && !hasUserAccess) {
            getActivity().finish();
            Bundle extra = new Bundle();
            extra.putInt("free_trial_on_demand_view_state", 6);
            mediator.unlockContent(extra);
        } else {
            getActivity().finish();
        }
        spacedRepetitionButtonsContainer.setVisibility(View.VISIBLE);
        answerConfirmationButton.setVisibility(View.GONE);
        answerRightButton.setEnabled(false);
        answerWrongButton.setEnabled(false);
        answerNotSureButton.setEnabled(false);
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        // Passing null only redraws the counters without merging a new result.
        updateOverview(null);
    }

    /**
     * A correct answer rated with confidence 0 shows the tough-one message; any other correct
     * answer shows the repetition interval of the first question in the result; a wrong answer
     * shows the wrong message.
     */
    private void showUserAnswerResult(AnswerItem answerResultData, boolean isAnswersCorrect, int answerConfidenceLevel) {
        answerConfirmationButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        if (isAnswersCorrect) {

            if (answerConfidenceLevel == 0) {
                showSnackBarAnswerToughOne();
            } else {
                showSnackBarAnswerRight(answerResultData.getData().getQuestions().get(0).getRepetitionInterval());
            }
        } else {
            showSnackBarAnswerWrong();
        }
        updateOverview(answerResultData);
    }

    /**
     * The callback runs when the save completes. A null result is ignored, and UI work only
     * happens while the fragment is still added.
     */
    private void triggerUserQuizAnswers(UserQuestionsData userQuestionsData, boolean isAnsweredCorrectly, int answerConfidenceLevel) {
        Log.d(LOG_TAG, "trigger save quiz answers");
        SaveAnswersService service =
                new SaveAnswersService(
                        answerResultData -> {
                            if (answerResultData != null) {
                                EventBus.getDefault().post(new SingleAnswerQuizEvent(question.getId(), isAnswerCorrect() ? 1 : 0));
                                Log.d(LOG_TAG, String.format(Locale.US, "Sent user answers for user: %d ID: %d", userQuestionsData.getCourseNormalizedTitle(), userQuestionsData.getCourseNormalizedTitle()));
                                if (isAdded()) {
                                    // In scoped or search sessions the result is stored first. If
                                    // the list is used up outside a pop-up, the next batch is
                                    // fetched and the result is shown when it arrives at position
                                    // 0.
                                    if (scope != null || searchTerm != null) {
                                        this.answerConfidenceLevel = answerConfidenceLevel;
                                        answerIsCorrect = isAnsweredCorrectly;
                                        this.answerResultData = answerResultData;
                                        if (position == questions.size() && !isPopUp) {
                                            prepareNextBatch();
                                        } else {
                                            showUserAnswerResult(answerResultData, isAnsweredCorrectly, answerConfidenceLevel);
                                        }
                                    } else {
                                        showUserAnswerResult(answerResultData, isAnsweredCorrectly, answerConfidenceLevel);
                                    }
                                }
                            }
                        },
                        getContext(),
                        "questions/save-answers.json",
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(userQuestionsData)
                );

        // Offline the confirm button is enabled at once, so the user can move on without waiting
        // for the save.
        if (!application.isConnected()) {
            answerConfirmationButton.setEnabled(true);
        }

        service.execute();
    }

    private void updateHeader(boolean connection) {
        if (connection) {
            headerOffline.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        } else {
            headerOffline.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        }
    }

    /**
     * Merges a result into the overview when one is given. Memorized shows correct, due today
     * shows wrong, and unanswered shows open plus additionalUnanswered, so open 4 with one removal
     * displays 5.
     */
    private void updateOverview(AnswerItem answerItem) {
        if (answerItem != null) {
            quizOverview.update(answerItem);
        }
        memorizedCountTextView.setText(String.valueOf(quizOverview.getCorrect()));
        dueTodayCountTextView.setText(String.valueOf(quizOverview.getWrong()));
        unansweredCountTextView.setText(String.valueOf(quizOverview.getOpen() + additionalUnanswered));
    }

    /**
     * Order matters: isAnswerCorrect fills userAnswersIds, which markCorrectAndAnswers and
     * saveAnswers then read; isAnswered is set last.
     */
    public void answerQuestion(int answerConfidenceLevel) {
        tracker.trackQuizAnswerSubmitEvent();
        if (application.isConnected()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Dropping the hint snackbar lets the result snackbar take its place later.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = null;
        spacedRepetitionButtonsContainer.setVisibility(View.GONE);
        answerConfirmationButton.setVisibility(View.VISIBLE);
        boolean isAnswerCorrect = isAnswerCorrect();
        markCorrectAndAnswers(isAnswerCorrect);
        for (View explanationView : explanationViews) {
            explanationView.setVisibility(View.VISIBLE);
        }
        flashForm(isAnswerCorrect);
        boolean hasUserAccess = preferences.hasUserAccess();
        // Same label rule as prepareButtonForNextQuestion: close on the last question with access,
        // else continue.
        answerConfirmationButton.setText((position == questions.size() && hasUserAccess) ?
                getResources().getString(R.string.action_close_quiz) :
                getResources().getString(R.string.action_continue));
        saveAnswers(userAnswersIds, isAnswerCorrect, answerConfidenceLevel);
        isAnswered = true;
    }

    /**
     * Every option is first reset to unselected, then the user's picks get the right or wrong
     * drawable based on the overall result, and finally any correct answer is forced to right. A
     * correct pick inside an overall wrong multiple-choice answer is therefore shown as right, and
     * a missed correct answer is also shown.
     */
    public void markCorrectAndAnswers(boolean correct) {
        if (question.isSingleChoice()) {
            for (CompoundButton button : answerOptionsButtons) {
                button.setButtonDrawable(R.drawable.radiobutton_unselected);
                if (button.getId() == checkedRadioButtonId) {
                    button.setButtonDrawable(correct ? R.drawable.radiobutton_right : R.drawable.radiobutton_wrong);
                }

                if (question != null && question.getAnswerById(button.getId()) != null && question.getAnswerById(button.getId()).isCorrect()) {
                    button.setButtonDrawable(R.drawable.radiobutton_right);
                }
            }
        } else {
            for (CompoundButton checkBoxes : answerOptionsButtons) {
                checkBoxes.setButtonDrawable(R.drawable.checkbox_unselected);
                if (userAnswersIds.contains(checkBoxes.getId())) {
                    checkBoxes.setButtonDrawable(correct ? R.drawable.checkbox_right : R.drawable.checkbox_wrong);
                }
                if (question.getAnswerById(checkBoxes.getId()) != null
                        && question.getAnswerById(checkBoxes.getId()).isCorrect()) {
                    checkBoxes.setButtonDrawable(R.drawable.checkbox_right);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the session parameters; scope_id defaults to -1 and a missing overview is replaced
        // by an empty one.
        position = getArguments().getInt("question_position");
        lectureUId = getArguments().getString("arg_lecture_uid");
        quizOverview = (QuizOverview) getArguments().getSerializable("quiz_overview");
        count = getArguments().getInt("param_quiz_questions_count");
        questions = (List<QuizQuestion>) getArguments().getSerializable("lecture_question");
        isPopUp = getArguments().getBoolean("question_pop_up");
        ignoreBtn.setOnClickListener(v -> {
            shouldShowAlert = false;
            languageContentAlert.setVisibility(View.GONE);
        });

        if (quizOverview == null) {
            quizOverview = new QuizOverview();
        }
        // Looks up the lecture by uId; init relies on it for offline questions, and onClick uses
        // it to check whether it was downloaded.
        lecture = Realm.getDefaultInstance().where(Lecture.class).equalTo("uId", lectureUId).findFirst();
        questionsStatus = getArguments().getString("questions_status");
        scope = getArguments().getString("scope");
        scopeId = getArguments().getLong("scope_id", -1);
        searchTerm = getArguments().getString("search_term");
        updateHeader(application.haveNetworkConnection());
        // A count of zero or less closes the activity and opens the unlock screen instead of
        // showing a question.
        if (count > 0) {
            init();
        } else {
            getActivity().finish();
            Bundle extra = new Bundle();
            extra.putInt("free_trial_on_demand_view_state", 6);
            mediator.unlockContent(extra);
        }

        updateOverview(null);
    }

    @OnClick(R.id.action_cta)
    public void onClick() {

        // Offline and without a downloaded lecture there is nothing to load next, so a dialog is
        // shown instead of advancing.
        if ((!application.isConnected()) && (lecture == null || !lecture.isDownloaded())) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle(getString(R.string.title_question_no_internet))
                    .setMessage(getString(R.string.content_question_no_internet));
            alertDialog.setPositiveButton(getString(R.string.response_ok), (mDialog, which) ->
                    mDialog.dismiss()).show();
        } else {
            showNextQuestion();
        }
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        updateHeader(connectionChangeEvent.hasNetworkConnectivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.context_spaced_repetition, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quiz_question_spaced_repetition, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        this.setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onNotDeliveredErrorEventEvent(NotDeliveredErrorEvent errorEvent) {
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.no_internet_connection));
    }

    @OnClick(R.id.not_sure_button)
    public void onNotSureClicked() {
        answerQuestion(ANSWERED_NOT_SURE);
    }

    /**
     * The overflow item opens a pop-up with reset and settings. Reset is hidden when
     * getUserAnswerState() is -1, and a confirmed reset asks the API to remove the question; the
     * success event then updates the counters.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings_sp) {

            PopupMenu popup = new PopupMenu(getContext(), getActivity().findViewById(R.id.action_settings_sp));
            popup.inflate(R.menu.context_popup_spaced_repetition);
            if (question.getUserAnswerState() == -1) {
                popup.getMenu().findItem(R.id.reset).setVisible(false);
            }
            popup.setOnMenuItemClickListener(popupItem -> {
                switch (popupItem.getItemId()) {
                    case R.id.reset:
                        AlertDialog.Builder dialogRemoveSpacedRepetitionAnswere = new AlertDialog.Builder(getActivity());
                        dialogRemoveSpacedRepetitionAnswere.setCancelable(false);
                        dialogRemoveSpacedRepetitionAnswere.setTitle(getString(R.string.dialog_remove_spaced_repetition_title))
                                .setMessage(getString(R.string.dialog_remove_spaced_repetition_text))
                                .setPositiveButton(getString(R.string.action_remove_spaced_repetition_question), (dialog, i) -> {
                                    ApiService.startRemoveSpacedRepetitionQuestion(getActivity(), question.getId());
                                    dialog.dismiss();
                                })
                                .setNegativeButton(getString(R.string.response_cancel), (dialog, i) ->
                                        dialog.dismiss()
                                ).show();
                        break;
                    case R.id.show_settings:
                        startActivity(new Intent(getContext(), SettingsActivity.class));
                        // Steps position back so that the init triggered by onResume on return
                        // reloads the same question: position 3 shows index 2, becomes 2, and
                        // loadQuestion shows index 2 again and restores 3.
                        if (position != 0) {
                            position--;
                        }
                        break;
                }
                return true;
            });
            popup.show();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Unregisters here to match the register in onResume; the static reload flag is cleared so
        // it does not carry into the next resume.
        super.onPause();
        EventBus.getDefault().unregister(this);
        shouldReloadQuestions = false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_settings_sp);
        item.setIcon(R.drawable.ic_more_vert_black_24dp);
        item.setVisible(true);
        // The generic settings item may be absent, so it is only hidden when found.
        MenuItem settingsItem = menu.findItem(R.id.action_settings);
        if(settingsItem !=null){
            settingsItem.setVisible(false);
        }

    }

    /**
     * Replaces the whole list with this single question and shows it.
     */
    @Subscribe
    public void onQuestionReceived(QuizQuestionResponseEvent quizQuestionResponseEvent) {
        questions = new ArrayList<>();
        questions.add(quizQuestionResponseEvent.getQuizQuestion());
        question = quizQuestionResponseEvent.getQuizQuestion();
        loadQuestion();
    }

    @Subscribe
    public void onQuizQuestionsListReceived(QuizQuestionsByStatusResponseEvent event) {
        // Only responses for this fragment's scope and scope id are handled; TextUtils.equals also
        // matches when both scopes are null.
        if (TextUtils.equals(event.getScope(), scope) && event.getScopeId() == scopeId) {
            progressBar.setVisibility(View.GONE);
            Log.d(LOG_TAG, "Position:" + position + " Received size:" + event.getQuizQuestionsList().getItems().toString());
            boolean hasUserAccess = preferences.hasUserAccess();
            if (!event.getQuizQuestionsList().getItems().isEmpty()) {
                questions = event.getQuizQuestionsList().getItems();
                // A position past the end of the new list restarts at 0.
                if (questions.size() <= position) {
                    position = 0;
                }
                question = questions.get(position);
            } else if (!hasUserAccess) {
                getActivity().finish();
                Bundle extra = new Bundle();
                extra.putInt("free_trial_on_demand_view_state", 6);
                mediator.unlockContent(extra);
            } else {
                getActivity().finish();
            }
            // A pending result with position 0 means the batch was fetched after an answer. The
            // result is shown and the button relabelled, and the answered question stays on screen
            // until the user continues.
            if (answerResultData != null && position == 0) {
                showUserAnswerResult(answerResultData, answerIsCorrect, answerConfidenceLevel);
                prepareButtonForNextQuestion();
            } else {
                question = questions.get(position);
                loadQuestion();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The first resume follows onActivityCreated, which already ran init; later resumes, such
        // as returning from settings, reload.
        if(shouldResume !=0){
            init();
        }
        shouldResume++;
    }

    @OnClick(R.id.right_button)
    public void onRightClicked() {
        answerQuestion(ANSWERED_POSITIVE);

    }

    /**
     * Removes the question from the correct or the wrong counter depending on its answer state,
     * shrinks the total, and may add one to the unanswered display before moving on.
     */
    @Subscribe
    public void onSpacedRepetitionSuccessfullyRemoveEvent(SpacedRepetitionSuccessfullyRemoveEvent spacedRepetitionSuccessfullyRemoveEvent) {
        if (question.getUserAnswerState() == 1) {
            quizOverview.setCorrect(quizOverview.getCorrect() - 1);
        } else {
            quizOverview.setWrong(quizOverview.getWrong() - 1);
        }
        // The unanswered display is bumped when the static flag is set or more than five questions
        // are open.
        if(shouldIncreaseUnanswered || quizOverview.getOpen()>5) {
            additionalUnanswered++;
        }
        quizOverview.setAll(quizOverview.getAll() - 1);
        showNextQuestion();
    }

    @OnClick(R.id.wrong_button)
    public void onWrongClicked() {
        answerQuestion(ANSWERED_NEGATIVE);
    }

    public void showAnswers(QuizQuestion question) {
        answerOptionsButtons = new ArrayList<>();
        // Shuffles the answer list in place, so display order changes and answers are identified
        // by id, never by position.
        Collections.shuffle(question.getAnswers());
        if (question.isSingleChoice()) {
            showAnswersForSingle(question.getAnswers());
        } else {
            showAnswersForMultipleChoice(question.getAnswers());
        }
    }

    public void showSnackBarAnswerRight(Integer interval) {
        // The repetition interval from the server is formatted into the message; the check icon is
        // tinted on API 21 and above, where Drawable.setTint exists.
        String correctAnswerWithInterval = String.format(Locale.US, getString(R.string.message_spaced_repetition_right_answer), interval);
        snackbar = Snackbar.make(buttonsContainer, correctAnswerWithInterval, Snackbar.LENGTH_INDEFINITE);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.raccoon_0));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_black_24dp, 0, 0, 0);
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_extra_small));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable compoundDrawables = textView.getCompoundDrawables()[0];
            compoundDrawables.setTint(ResourcesCompat.getColor(getResources(), R.color.le_frog_600, null));
        }
        snackbar.show();
    }

    public void showSnackBarAnswerToughOne() {
        snackbar = Snackbar.make(buttonsContainer, R.string.message_spaced_repetition_tough_one, Snackbar.LENGTH_INDEFINITE);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.raccoon_0));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    public void showSnackBarAnswerWrong() {
        snackbar = Snackbar.make(buttonsContainer, R.string.message_spaced_repetition_wrong_answer, Snackbar.LENGTH_INDEFINITE);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_close_black_24dp),
                null, null, null);
        textView.setTextColor(getResources().getColor(R.color.raccoon_0));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The left drawable ends as the bolt icon, tinted on API 21 and above.
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bolt_24px, 0, 0, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable compoundDrawables = textView.getCompoundDrawables()[0];
            compoundDrawables.setTint(ResourcesCompat.getColor(getResources(), R.color.cosmopolitan_600, null));
        }
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_extra_small));
        snackbar.show();
    }

    /**
     * Creates the hint only when no snackbar is shown, so repeated radio changes do not stack
     * messages; answerQuestion clears the field so the next question can show it again.
     */
    public void showSnackBarOnChoosingAnswer() {
        if (snackbar == null) {
            snackbar = Snackbar.make(buttonsContainer, R.string.message_spaced_repetition_before_answering, Snackbar.LENGTH_INDEFINITE);
            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.raccoon_0));
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            snackbar.show();
        }
    }

    /**
     * Holds the listener created by the most recent getExplanationView call; the rows keep their
     * own references.
     */
    View.OnClickListener explanationListener;

}
