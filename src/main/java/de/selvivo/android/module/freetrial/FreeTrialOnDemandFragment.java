/*
 * Shows a locked-content screen whose image, headline, body text and buttons depend on two inputs:
 * the feature that asked for it, given as a VIEW_ number in the fragment arguments, and the user's
 * access level, read from preferences each time the screen is built. init() picks the texts and
 * image for the feature, and init(FreeTrialState) picks the text and buttons for the access level.
 * While the fragment is resumed it listens on the default EventBus, and its handlers hide the
 * progress view, re-enable ctaButton and rebuild the screen when the stored level has changed.
 */
package de.selvivo.android.module.freetrial;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.ResendEmailEvent;
import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FreeTrialOnDemandFragment extends BaseAppFragment {

  @BindView(R.id.back_button)
  View backButton;

  @BindView(R.id.action_cta)
  Button ctaButton;

  @BindView(R.id.action_skip)
  Button skipButton;

  @BindView(R.id.headline)
  TextView headline;

  @BindView(R.id.text)
  TextView text;

  @BindView(R.id.icon)
  ImageView imageView;

  @BindView(de.selvivo.android.SelvivoMed.R.id.root_view)
  View mainView;

  @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
  View progress;

  @Inject
  AppSharedPreferences preferences;

  @Inject
  SelvivoApplication application;

  @Inject
  @Named("medicine")
  ModuleMediator moduleMediator;

  /**
   * One of the VIEW_ constants. It stays VIEW_BOOKMARKS when the fragment has no arguments.
   */
  private int freeTrialOnDemandViewState = VIEW_BOOKMARKS;
  /**
   * Holds the level read by the last init(). onUserActiveMedicineSubscriptionEvent compares the
   * newly stored level with it to decide whether to rebuild.
   */
  private String userAccessLevel;

  private final String LOG_TAG = "FreeTrialOnDemandFragment";

  /**
   * Every code except VIEW_LECTURE sets an image, and VIEW_QUIZ_QUESTIONS shares its branch with
   * VIEW_QUIZ_QUESTIONS_DIALOG. A number not listed here matches no case in init(), so every view
   * stays as the layout inflated it.
   */
  public static final int VIEW_BOOKMARKS = 0;
  public static final int VIEW_ADD_BOOKMARKS_DIALOG = 1;
  public static final int VIEW_QUIZ_QUESTIONS = 2;
  public static final int VIEW_LECTURE = 3;
  public static final int VIEW_QBANK = 4;
  public static final int VIEW_BOOKMATCHER = 5;
  public static final int VIEW_QUIZ_QUESTIONS_DIALOG = 6;
  public static final int VIEW_DOWNLOAD_LECTURES = 7;

  public static final int VIEW_LECTURE_NOTES = 8;
  public static final int VIEW_LECTURE_QUIZ = 9;
  public static final int VIEW_LECTURE_MATERIALS = 10;
  public static final int VIEW_LECTURE_COMMENTS = 11;

  // User Access Level
  public static final String TRIAL_NOT_USED = "trial_not_used";
  /**
   * These strings are matched against the stored "access_level" preference in
   * init(FreeTrialState). Any other string, including the empty default, hits the default case and
   * only makes the body text view visible.
   */
  public static final String TRIAL_DISABLED = "trial_disabled";
  public static final String TRIAL_ACTIVE = "trial_active";
  public static final String TRIAL_EXPIRED = "trial_expired";
  public static final String PREMIUM_EXPIRED = "premium_expired";
  public static final String PREMIUM_ACTIVE = "premium_active";
  public static final String NOT_VERIFIED = "not_verified";
  public static final String NOT_VERIFIED_TRIAL_DISABLED = "not_verified_trial_disabled";

  private View rootView;

  @Inject
  public FreeTrialOnDemandFragment() {
  }

  /**
   * Refresh starts the API service's user-trial action and shows the progress view. Only the two
   * event handlers below hide the progress view again. Back closes the screen only when the
   * fragment is hosted in FreeTrialOnDemandActivity.
   */
  @OnClick({ R.id.action_refresh_imageview, R.id.back_button })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.action_refresh_imageview:
        ApiService.startActionUserTrial(getContext());
        progress.setVisibility(View.VISIBLE);
        break;

      case R.id.back_button:
        closeItSelf();
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_free_trial_on_demand, container, false);

    // The order bind, inject, read arguments, init is required, because init() reads the injected
    // preferences and writes to the bound views.
    ButterKnife.bind(this, rootView);

    ((SelvivoApplication) getActivity().getApplicationContext()).component().inject(this);

    // When arguments exist but lack the key, the view state also falls back to VIEW_BOOKMARKS.
    if (getArguments() != null) {
      freeTrialOnDemandViewState = getArguments()
          .getInt(FREE_TRIAL_ON_DEMAND_VIEW_STATE, FreeTrialOnDemandFragment.VIEW_BOOKMARKS);
    }

    init();

    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with the register call in onResume, so events reach the handlers only between
    // onResume and onPause.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs when a resend-email request finishes. It hides the progress view, shows a confirmation
   * containing the logged-in user's username and re-enables ctaButton, which
   * setupResendEmailButton had disabled. It expects a logged-in user to be present.
   */
  @Subscribe
  public void onResendEmail(ResendEmailEvent event) {
    progress.setVisibility(View.GONE);
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

    builder.setMessage(String.format(getString(R.string.message_resent_email_successfully),
                                     application.getLoggedInUser().getUsername()));

    builder.setPositiveButton(R.string.response_got_it, (dialogInterface, i) -> dialogInterface.dismiss());

    builder.show();
    ctaButton.setEnabled(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  @Override
  @Subscribe
  public void onUserActiveMedicineSubscriptionEvent(UserActiveMedicineSubscriptionEvent event) {
    ctaButton.setEnabled(true);
    progress.setVisibility(View.GONE);

    String newAccessLevel = preferences.getString("access_level", "");

    if (!newAccessLevel.equals(userAccessLevel)) {
      Log.d(LOG_TAG, "Update view");
      userAccessLevel = newAccessLevel;
      init();
    }
  }

  /**
   * In any host other than FreeTrialOnDemandActivity this does nothing, and the fragment stays on
   * screen.
   */
  private void closeItSelf() {
    if (getActivity() instanceof FreeTrialOnDemandActivity) {
      getActivity().finish();
    }
  }

  /**
   * Fills a FreeTrialState with an image, a headline, textNoDoi and textDoiConfirmed for the
   * current feature, then hands it on. init(FreeTrialState) only ever makes views visible, so a
   * rebuild keeps visible any button that an earlier call showed.
   */
  private void init() {
    userAccessLevel = preferences.getString("access_level", "");
    FreeTrialState freeTrialState = new FreeTrialState(userAccessLevel);

    switch (freeTrialOnDemandViewState) {
      case VIEW_BOOKMARKS:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.headline_bookmarks_no_premium));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.text_bookmarks_doi_confirmed));
        init(freeTrialState);
        break;

      case VIEW_LECTURE_NOTES:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.get_premium_notes_title));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.selvivo_premium_subline_text));
        init(freeTrialState);
        break;

      case VIEW_LECTURE_QUIZ:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.get_premium_quiz_title));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.selvivo_premium_subline_text));
        init(freeTrialState);
        break;

      case VIEW_ADD_BOOKMARKS_DIALOG:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.headline_bookmarks_no_premium));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.selvivo_premium_subline_text));
        init(freeTrialState);
        break;

      case VIEW_QUIZ_QUESTIONS:
      case VIEW_QUIZ_QUESTIONS_DIALOG:
        freeTrialState.setImage(R.drawable.ic_rocket_launch);
        freeTrialState.setHeadline(getString(R.string.headline_quiz_questions_no_premium));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.text_quiz_questions_doi_confimed));
        init(freeTrialState);
        break;

      case VIEW_LECTURE_MATERIALS:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.get_premium_materials_title));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.selvivo_premium_subline_text));
        init(freeTrialState);
        break;

      case VIEW_LECTURE_COMMENTS:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.get_premium_comments_title));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.selvivo_premium_subline_text));
        init(freeTrialState);
        break;

      // The dark background and light text colours go straight onto the views rather than through
      // FreeTrialState, and no image is set for this feature.
      case VIEW_LECTURE:
        mainView.setBackgroundColor(getResources().getColor(R.color.raccoon_1000));
        text.setTextColor(getResources().getColor(R.color.raccoon_0));
        headline.setTextColor(getResources().getColor(R.color.raccoon_0));
        skipButton.setTextColor(getResources().getColor(R.color.raccoon_0));
        freeTrialState.setHeadline(getString(R.string.headline_lecture_no_premium));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.get_selvivo_premium_subtitle));
        init(freeTrialState);
        break;

      case VIEW_QBANK:
        freeTrialState.setImage(R.drawable.ic_qbank_teaser);
        freeTrialState.setHeadline(getString(R.string.headline_qbank_no_premium));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.text_qbank_doi_confirmed));
        init(freeTrialState);
        // Only the QBANK feature hides the back button.
        backButton.setVisibility(View.GONE);
        break;

      case VIEW_BOOKMATCHER:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.headline_bookmatcher_no_premium));
        freeTrialState.setTextNoDoi(getString(R.string.text_no_doi));
        freeTrialState.setTextDoiConfirmed(getString(R.string.text_bookmatcher_doi_confirmed));
        init(freeTrialState);
        break;

      case VIEW_DOWNLOAD_LECTURES:
        freeTrialState.setImage(R.drawable.ic_locker);
        freeTrialState.setHeadline(getString(R.string.headline_download_lectures_no_premium));
        // Both texts are the same because the forced level below always uses the DOI-confirmed
        // text.
        freeTrialState.setTextNoDoi(getString(R.string.get_selvivo_premium_subtitle));
        freeTrialState.setTextDoiConfirmed(getString(R.string.get_selvivo_premium_subtitle));
        // Forces the payment variant regardless of the stored access level
        freeTrialState.setUserAccessLevel(PREMIUM_EXPIRED);
        init(freeTrialState);
        break;

    }
  }

  /**
   * Shows the headline only when one was set and the image only when its resource id is non-zero.
   * Example: TRIAL_NOT_USED gets the DOI-confirmed text, a test-for-free ctaButton and a subscribe
   * skipButton; the expired and disabled levels get only a subscribe ctaButton; NOT_VERIFIED gets
   * textNoDoi with a resend-email ctaButton and a subscribe skipButton.
   */
  private void init(FreeTrialState fts) {
    if (fts.getHeadline() != null) {
      headline.setVisibility(View.VISIBLE);
      headline.setText(fts.getHeadline());
    }

    if (fts.getImage() != 0) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageResource(fts.getImage());
    }

    text.setVisibility(View.VISIBLE);

    // A switch on a String compares with equals, so the level must not be null.
    switch (fts.getUserAccessLevel()) {
      case TRIAL_NOT_USED:
        text.setText(fts.getTextDoiConfirmed());
        setupTestForFreeButton(ctaButton);
        setupPaymentButton(skipButton);
        break;

      case TRIAL_EXPIRED:
      case PREMIUM_EXPIRED:
      case TRIAL_DISABLED:
      case NOT_VERIFIED_TRIAL_DISABLED:
        text.setText(fts.getTextDoiConfirmed());
        setupPaymentButton(ctaButton);
        break;

      // This branch sets no text, so outside FreeTrialOnDemandActivity the screen stays open
      // without content.
      case PREMIUM_ACTIVE:
        closeItSelf();
        break;

      case NOT_VERIFIED:
        text.setText(fts.getTextNoDoi());
        setupResendEmailButton(ctaButton);
        setupPaymentButton(skipButton);
        break;


      case TRIAL_ACTIVE:
        showFreeTrialDialogIfNeeded();
        break;

      default:
    }

  }

  /**
   * Calls openPaymentWall with null and then closes the screen when it is hosted in
   * FreeTrialOnDemandActivity.
   */
  private void setupPaymentButton(Button button) {
    button.setVisibility(View.VISIBLE);
    button.setText(getString(R.string.subscribe_now_button));
    button.setOnClickListener(view -> {
      moduleMediator.openPaymentWall(null);
      closeItSelf();
    });
  }

  /**
   * The button is disabled until onResendEmail re-enables ctaButton. Every caller passes
   * ctaButton, which keeps that pairing intact.
   */
  private void setupResendEmailButton(Button button) {
    button.setVisibility(View.VISIBLE);
    button.setText(getString(R.string.cta_resend_email));
    button.setOnClickListener(view -> {
      ApiService.startActionResendEmail(getActivity(), application.getLoggedInUser().getUsername());
      progress.setVisibility(View.VISIBLE);
      button.setEnabled(false);
    });
  }

  /**
   * Locks the button and shows progress right after starting the request. Only an event handler
   * undoes this, because nothing here waits for the result.
   */
  private void setupTestForFreeButton(Button button) {
    button.setVisibility(View.VISIBLE);
    button.setText(getString(R.string.cta_test_for_free));
    button.setOnClickListener(view -> {
      ApiService.startActionGrantUserFreeTrial(getContext());
      progress.setVisibility(View.VISIBLE);
      button.setEnabled(false);
    });
  }

  /**
   * Shows the dialog at most once per user id. The flag is saved right after show(), not on
   * dismissal, so leaving without pressing the button still counts as shown. Without a logged-in
   * user nothing happens.
   */
  private void showFreeTrialDialogIfNeeded() {
    // Free Trial pop-up
    if (application.getLoggedInUser() != null && !preferences
        .hasShownFreeTrialGranted(application.getLoggedInUser().getUId())) {
      View customTitleView = getLayoutInflater().inflate(R.layout.alert_free_trial_title, null);

      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

      builder.setCustomTitle(customTitleView)
          .setMessage(getString(R.string.free_trial_content))
          .setPositiveButton(getString(R.string.free_trial_button), (dialog, i) -> {
            dialog.dismiss();
            closeItSelf();
          })
          .create();
      builder.show();

      preferences.setShownFreeTrialGranted(true, application.getLoggedInUser().getUId());
    }
  }

  /**
   * Argument key read in onCreateView for the VIEW_ number.
   */
  public static final String FREE_TRIAL_ON_DEMAND_VIEW_STATE = "free_trial_on_demand_view_state";

}
