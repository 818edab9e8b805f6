package de.selvivo.android;

import dagger.internal.Preconditions;
import de.selvivo.android.app.di.module.RepositoryModule;
import de.selvivo.android.module.home.DynamicLinksHelper;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.LibraryContentCardAdapter;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.DiscussionAdapter;
import de.selvivo.android.module.lecture.cards.SRQuizQuestionsFragment;
import de.selvivo.android.module.lecture.player.Exoplayer;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.QuestionFragment;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.SelfAssignmentFragment;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;
import de.selvivo.android.module.medicalcourse.adapter.ArticlesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsStatusAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.medicallecture.TransparentFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.onbording.TopicCoursesFragment;
import de.selvivo.android.module.onbording.TopicsActivity;
import de.selvivo.android.module.onbording.TopicsFragment;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.PaymentFragment;
import de.selvivo.android.module.payment.SubscribedUserActivity;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.qbank.EmptyQbankFragment;
import de.selvivo.android.module.qbank.EmptyQbankHomeFragment;
import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.ExamPreparationCatalogsFragment;
import de.selvivo.android.module.qbank.ExamPreparationCategoriesFragment;
import de.selvivo.android.module.qbank.ExamPreparationItemsFragment;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.QbankCurriculumListAdapter;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankHomeFragment;
import de.selvivo.android.module.qbank.QbankWebViewFragment;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment;
import de.selvivo.android.module.qbank.adapter.ExamCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamItemListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSubCategoryListAdapter;
import de.selvivo.android.module.qbank.adapter.ExamSummaryCategoryCardAdapter;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment;
import de.selvivo.android.module.search.QuizSearchResultFragment;
import de.selvivo.android.module.search.TopicReviewsSearchResultFragment;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.search.UnlockContentFragment;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.settings.FeedbackFragment;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.structure.CatalogsPickerFragment;
import de.selvivo.android.module.structure.CategoryPickerFragment;
import de.selvivo.android.module.structure.CourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerCourseFragment;
import de.selvivo.android.module.structure.CurriculumPickerLibraryFragment;
import de.selvivo.android.module.structure.LibraryCorporateFragment;
import de.selvivo.android.module.structure.QuizPhaseFragment;
import de.selvivo.android.module.structure.VideoLibraryFragment;
import de.selvivo.android.module.structure.adapter.CategoryListAdapter;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.realm.migration.DatabaseExtractManager;
import de.selvivo.android.realm.migration.SelvivoMigration;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.IAppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

/**
 * AppComponent backed by a single AppModule. Each inject overload either forwards its argument to
 * a helper for that exact type or does nothing. A new injectable type needs both an overload here
 * and its helper.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * The only module this component holds. It is final, so the module passed through
   * Builder.appModule and build() stays fixed for the component's lifetime.
   */
  private final AppModule appModule;


  @Override
  public void inject(CourseActivity courseActivity) {
    injectCourseActivity(courseActivity);
  }

  @Override
  public void inject(CourseTrinityFragment fragment) {
    injectCourseTrinityFragment(fragment);
  }

  @Override
  public void inject(SelfAssignmentFragment fragment) {
    injectSelfAssignmentFragment(fragment);
  }

  @Override
  public void inject(TopicReviewsFragment fragment) {
    injectTopicReviewsFragment(fragment);
  }

  @Override
  public void inject(AssignmentsStatusAdapter assignmentsStatusAdapter) {
    injectAssignmentsStatusAdapter(assignmentsStatusAdapter);
  }

  @Override
  public void inject(ArticlesAdapter articlesAdapter) {
    injectArticlesAdapter(articlesAdapter);
  }

  /**
   * This is the lecture package's ArticlesAdapter, a different class from the imported
   * medicalcourse one. The qualified name keeps the two overloads apart, and this one goes to the
   * helper with the 2 suffix.
   */
  @Override
  public void inject(de.selvivo.android.module.lecture.adapter.ArticlesAdapter lectureArticlesAdapter) {
    injectArticlesAdapter2(lectureArticlesAdapter);
  }

  /**
   * The qualified name is the same class as the imported CourseAdapter, so this is a single
   * overload, not a second one. The same holds for the BaseCourseAdapter and BaseLecturesAdapter
   * overloads that follow.
   */
  @Override
  public void inject(de.selvivo.android.module.medicalcourse.adapter.CourseAdapter courseAdapter) {
    injectCourseAdapter(courseAdapter);
  }

  @Override
  public void inject(de.selvivo.android.module.medicalcourse.adapter.BaseCourseAdapter baseCourseAdapter) {
    injectBaseCourseAdapter(baseCourseAdapter);
  }

  @Override
  public void inject(de.selvivo.android.module.medicalcourse.adapter.BaseLecturesAdapter baseLecturesAdapter) {
    injectBaseLecturesAdapter(baseLecturesAdapter);
  }

  @Override
  public void inject(LecturesAdapter lecturesAdapter) {
    injectLecturesAdapter(lecturesAdapter);
  }

  @Override
  public void inject(MedicalVideoLectureActivity medicalVideoLectureActivity) {
    injectMedicalVideoLectureActivity(medicalVideoLectureActivity);
  }

  @Override
  public void inject(TransparentFragment transparentFragment) {
    injectTransparentFragment(transparentFragment);
  }

  @Override
  public void inject(MedicineOnbordingFragment medicineOnbordingFragment) {
    injectMedicineOnbordingFragment(medicineOnbordingFragment);
  }

  @Override
  public void inject(MedicineTopicsActivity medicineTopicsActivity) {
    injectMedicineTopicsActivity(medicineTopicsActivity);
  }

  @Override
  public void inject(TopicCoursesFragment topicCoursesFragment) {
    injectTopicCoursesFragment(topicCoursesFragment);
  }

  @Override
  public void inject(TopicsActivity topicsActivity) {
    injectTopicsActivity(topicsActivity);
  }

  @Override
  public void inject(TopicsFragment topicsFragment) {
    injectTopicsFragment(topicsFragment);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    injectPaymentActivity(paymentActivity);
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    injectPaymentFragment(paymentFragment);
  }

  @Override
  public void inject(SubscribedUserActivity subscribedUserActivity) {
    injectSubscribedUserActivity(subscribedUserActivity);
  }

  @Override
  public void inject(SubscribedUserFragment subscribedUserFragment) {
    injectSubscribedUserFragment(subscribedUserFragment);
  }

  @Override
  public void inject(PaymentVerificationService paymentVerificationService) {
    injectPaymentVerificationService(paymentVerificationService);
  }

  @Override
  public void inject(EmptyQbankFragment emptyQbankFragment) {
    injectEmptyQbankFragment(emptyQbankFragment);
  }

  @Override
  public void inject(EmptyQbankHomeFragment emptyQbankHomeFragment) {
    injectEmptyQbankHomeFragment(emptyQbankHomeFragment);
  }

  @Override
  public void inject(ExamPreparationActivity examPreparationActivity) {
    injectExamPreparationActivity(examPreparationActivity);
  }

  @Override
  public void inject(ExamPreparationCatalogsFragment examPreparationCatalogsFragment) {
    injectExamPreparationCatalogsFragment(examPreparationCatalogsFragment);
  }

  @Override
  public void inject(ExamPreparationCategoriesFragment examPreparationCategoriesFragment) {
    injectExamPreparationCategoriesFragment(examPreparationCategoriesFragment);
  }

  @Override
  public void inject(ExamPreparationItemsFragment examPreparationItemsFragment) {
    injectExamPreparationItemsFragment(examPreparationItemsFragment);
  }

  @Override
  public void inject(ExamItemListAdapter examItemListAdapter) {
    injectExamItemListAdapter(examItemListAdapter);
  }

  @Override
  public void inject(QOTDWebviewActivity qotdWebviewActivity) {
    injectQOTDWebviewActivity(qotdWebviewActivity);
  }

  @Override
  public void inject(QbankAdapter qbankAdapter) {
    injectQbankAdapter(qbankAdapter);
  }

  @Override
  public void inject(QbankCurriculumListAdapter qbankCurriculumListAdapter) {
    injectQbankCurriculumListAdapter(qbankCurriculumListAdapter);
  }

  @Override
  public void inject(QbankCurriculumPickerFragment qbankCurriculumPickerFragment) {
    injectQbankCurriculumPickerFragment(qbankCurriculumPickerFragment);
  }

  @Override
  public void inject(ExamSubCategoryListAdapter adapter) {
    injectExamSubCategoryListAdapter(adapter);
  }

  @Override
  public void inject(QbankFragment qbankFragment) {
    injectQbankFragment(qbankFragment);
  }

  @Override
  public void inject(QbankHomeFragment qbankHomeFragment) {
    injectQbankHomeFragment(qbankHomeFragment);
  }

  @Override
  public void inject(QbankWebViewFragment qbankWebViewFragment) {
    injectQbankWebViewFragment(qbankWebViewFragment);
  }

  @Override
  public void inject(SubscribeNowQbankFragment subscribeNowQbankFragment) {
    injectSubscribeNowQbankFragment(subscribeNowQbankFragment);
  }

  @Override
  public void inject(LectureQuizFragment lectureQuizFragment) {
    injectLectureQuizFragment(lectureQuizFragment);
  }

  @Override
  public void inject(QuizSearchResultFragment quizSearchResultFragment) {
    injectQuizSearchResultFragment(quizSearchResultFragment);
  }

  @Override
  public void inject(VideoResultFragment videoResultFragment) {
    injectVideoResultFragment(videoResultFragment);
  }

  @Override
  public void inject(DocumentsSearchResultsFragment documentsSearchResultsFragment) {
    injectDocumentsSearchResultsFragment(documentsSearchResultsFragment);
  }

  @Override
  public void inject(LectureListSearchResultFragment lectureListSearchResultFragment) {
    injectLectureListSearchResultFragment(lectureListSearchResultFragment);
  }

  @Override
  public void inject(MedicalSearchResultFragment medicalSearchResultFragment) {
    injectMedicalSearchResultFragment(medicalSearchResultFragment);
  }

  @Override
  public void inject(QuizQuestionsListSearchFragment questionsListSearchFragment) {
    injectQuizQuestionsListSearchFragment(questionsListSearchFragment);
  }

  /**
   * This is the search package's CoursesCardViewAdapter, written out in full. It forwards to the
   * helper with the 2 suffix.
   */
  @Override
  public void inject(de.selvivo.android.module.search.adapter.CoursesCardViewAdapter searchCoursesCardViewAdapter) {
    injectCoursesCardViewAdapter2(searchCoursesCardViewAdapter);
  }

  @Override
  public void inject(TopicReviewsSearchResultFragment topicReviewsSearchResultFragment) {
    injectTopicReviewsSearchResultFragment(topicReviewsSearchResultFragment);
  }

  @Override
  public void inject(SearchQuestionsAdapter searchQuestionsAdapter) {
    injectSearchQuestionsAdapter(searchQuestionsAdapter);
  }

  @Override
  public void inject(UnlockContentActivity unlockContentActivity) {
    injectUnlockContentActivity(unlockContentActivity);
  }

  @Override
  public void inject(TopicReviewViewAdapter topicReviewViewAdapter) {
    injectTopicReviewViewAdapter(topicReviewViewAdapter);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    injectFeedbackFragment(feedbackFragment);
  }

  @Override
  public void inject(SettingsContainerActivity settingsContainerActivity) {
    injectSettingsContainerActivity(settingsContainerActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(QuizPhaseFragment quizPhaseFragment) {
    injectQuizPhaseFragment(quizPhaseFragment);
  }

  @Override
  public void inject(CategoryPickerFragment categoryPickerFragment) {
    injectCategoryPickerFragment(categoryPickerFragment);
  }

  @Override
  public void inject(CatalogsPickerFragment catalogsPickerFragment) {
    injectCatalogsPickerFragment(catalogsPickerFragment);
  }

  @Override
  public void inject(CurriculumPickerLibraryFragment curriculumPickerLibraryFragment) {
    injectCurriculumPickerLibraryFragment(curriculumPickerLibraryFragment);
  }

  @Override
  public void inject(UnlockContentFragment unlockContentFragment) {
    injectUnlockContentFragment(unlockContentFragment);
  }

  @Override
  public void inject(VideoLibraryFragment videoLibraryFragment) {
    injectVideoLibraryFragment(videoLibraryFragment);
  }

  @Override
  public void inject(CourseFragment courseFragment) {
    injectCourseFragment(courseFragment);
  }

  @Override
  public void inject(CurriculumPickerCourseFragment curriculumPickerCourseFragment) {
    injectCurriculumPickerCourseFragment(curriculumPickerCourseFragment);
  }

  @Override
  public void inject(LibraryCorporateFragment libraryCorporateFragment) {
    injectLibraryCorporateFragment(libraryCorporateFragment);
  }

  @Override
  public void inject(SRQuizQuestionsFragment srQuizQuestionsFragment) {
    injectSRQuizQuestionsFragment(srQuizQuestionsFragment);
  }

  @Override
  public void inject(RegularQuizOverviewFragment regularQuizOverviewFragment) {
    injectRegularQuizOverviewFragment(regularQuizOverviewFragment);
  }

  @Override
  public void inject(HomeCardsAdapter homeCardsAdapter) {
    injectHomeCardsAdapter(homeCardsAdapter);
  }

  @Override
  public void inject(QuestionListQuizFragment questionListQuizFragment) {
    injectQuestionListQuizFragment(questionListQuizFragment);
  }

  @Override
  public void inject(RegularQuestionFragment regularQuestionFragment) {
    injectRegularQuestionFragment(regularQuestionFragment);
  }

  @Override
  public void inject(LibraryContentCardAdapter libraryContentCardAdapter) {
    injectLibraryContentCardAdapter(libraryContentCardAdapter);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(BoughtCoursesFragment boughtCoursesFragment) {
    injectBoughtCoursesFragment(boughtCoursesFragment);
  }

  @Override
  public void inject(SchedulesAdapter schedulesAdapter) {
    injectSchedulesAdapter(schedulesAdapter);
  }

  @Override
  public void inject(RecommendedLecturesAdapter recommendedLecturesAdapter) {
    injectRecommendedLecturesAdapter(recommendedLecturesAdapter);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(CategoryListAdapter categoryListAdapter) {
    injectCategoryListAdapter(categoryListAdapter);
  }

  @Override
  public void inject(EmptyHomeFragment emptyHomeFragment) {
    injectEmptyHomeFragment(emptyHomeFragment);
  }

  @Override
  public void inject(DatabaseExtractManager databaseExtractManager) {
    injectDatabaseExtractManager(databaseExtractManager);
  }

  @Override
  public void inject(SelvivoMigration selvivoMigration) {
    injectSelvivoMigration(selvivoMigration);
  }

  @Override
  public void inject(ApiService apiService) {
    injectApiService(apiService);
  }

  @Override
  public void inject(SelvivoRetryPolicy selvivoRetryPolicy) {
    injectSelvivoRetryPolicy(selvivoRetryPolicy);
  }

  @Override
  public void inject(LectureActivity lectureActivity) {
    injectLectureActivity(lectureActivity);
  }

  /**
   * The overload is chosen by static type. A reference typed as ImageWrapper is returned unchanged
   * whatever its runtime class. The GlideWrapper overload below runs only when the argument's
   * static type is GlideWrapper.
   */
  @Override
  public void inject(ImageWrapper imageWrapper) {
    // This component will not inject into ImageWrapper
  }

  @Override
  public void inject(GlideWrapper glideWrapper) {
    injectGlideWrapper(glideWrapper);
  }

  /**
   * Java picks the overload from the argument's compile-time type. An object passed as a plain
   * BaseFragment gets only injectBaseFragment, even if its own class has an overload here. To get
   * a subclass's own injection, pass it under its own type.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(DiscussionAdapter discussionAdapter) {
    injectDiscussionAdapter(discussionAdapter);
  }

  @Override
  public void inject(FinalExamFragment finalExamFragment) {
    injectFinalExamFragment(finalExamFragment);
  }

  @Override
  public void inject(LectureQuizOverviewFragment lectureQuizOverviewFragment) {
    injectLectureQuizOverviewFragment(lectureQuizOverviewFragment);
  }

  /**
   * A reference typed as IAppSharedPreferences lands here and comes back untouched, whatever its
   * runtime class. Only a reference typed as AppSharedPreferences reaches
   * injectAppSharedPreferences below.
   */
  @Override
  public void inject(IAppSharedPreferences prefs) {
    // This component will not inject into IAppSharedPreferences
  }

  @Override
  public void inject(AppSharedPreferences appSharedPreferences) {
    injectAppSharedPreferences(appSharedPreferences);
  }

  @Override
  public void inject(SpacedRepetitionQuizOverviewFragment spacedRepetitionQuizOverviewFragment) {
    injectSpacedRepetitionQuizOverviewFragment(spacedRepetitionQuizOverviewFragment);
  }

  @Override
  public void inject(SpacedRepetitionQuestionFragment spacedRepetitionQuestionFragment) {
    injectSpacedRepetitionQuestionFragment(spacedRepetitionQuestionFragment);
  }

  @Override
  public void inject(ResetSpacedRepetitionDeckFragment fragment) {
    injectResetSpacedRepetitionDeckFragment(fragment);
  }

  /**
   * As with BaseFragment, a reference typed as BaseAppFragment reaches only injectBaseAppFragment,
   * whatever its runtime class.
   */
  @Override
  public void inject(BaseAppFragment baseAppFragment) {
    injectBaseAppFragment(baseAppFragment);
  }

  @Override
  public void inject(TranslationSafeWebView webView) {
    injectTranslationSafeWebView(webView);
  }

  @Override
  public void inject(DlmsCardViewAdapter dlmsCardViewAdapter) {
    injectDlmsCardViewAdapter(dlmsCardViewAdapter);
  }

  @Override
  public void inject(CardNotesFragment cardNotesFragment) {
    injectCardNotesFragment(cardNotesFragment);
  }

  @Override
  public void inject(CardChapterFragment cardChapterFragment) {
    injectCardChapterFragment(cardChapterFragment);
  }

  @Override
  public void inject(CardCommentsFragment cardCommentsFragment) {
    injectCardCommentsFragment(cardCommentsFragment);
  }

  @Override
  public void inject(CardQuizFragment cardQuizFragment) {
    injectCardQuizFragment(cardQuizFragment);
  }

  @Override
  public void inject(CardDlmsFragment cardDlmsFragment) {
    injectCardDlmsFragment(cardDlmsFragment);
  }

  @Override
  public void inject(Exoplayer exoplayer) {
    injectExoplayer(exoplayer);
  }

  @Override
  public void inject(PromoVideoView promoVideoView) {
    injectPromoVideoView(promoVideoView);
  }

  @Override
  public void inject(QuestionFragment questionFragment) {
    injectQuestionFragment(questionFragment);
  }

  @Override
  public void inject(QuizActivity quizActivity) {
    injectQuizActivity(quizActivity);
  }

  @Override
  public void inject(UserFreeTrialFragment fragment) {
    injectUserFreeTrialFragment(fragment);
  }

  @Override
  public void inject(RequestedOrientationActivity requestedOrientationActivity) {
    injectRequestedOrientationActivity(requestedOrientationActivity);
  }

  @Override
  public void inject(QuizOverviewActivity quizOverviewActivity) {
    injectQuizOverviewActivity(quizOverviewActivity);
  }

  /**
   * The argument comes back with nothing set, so any fields it expects from this component keep
   * whatever values they already had.
   */
  @Override
  public void inject(NextLectureView nextLectureView) {
    // This component will not inject into NextLectureView
  }

  @Override
  public void inject(ExamSummaryCategoryCardAdapter examSummaryCategoryCardAdapter) {
    // This component will not inject into ExamSummaryCategoryCardAdapter
  }

  @Override
  public void inject(ExamCategoryListAdapter examCategoryListAdapter) {
    // This component will not inject into ExamCategoryListAdapter
  }

  @Override
  public void inject(HomeContentFragment homeContentFragment) {
    injectHomeContentFragment(homeContentFragment);
  }

  @Override
  public void inject(PagerUtils pagerUtils) {
    // This component will not inject into PagerUtils
  }

  @Override
  public void inject(WhiteLabelSearchResultFragment whiteLabelSearchResultFragment) {
    injectWhiteLabelSearchResultFragment(whiteLabelSearchResultFragment);
  }

  @Override
  public void inject(DynamicLinksHelper dynamicLinksHelper) {
    // This component will not inject into DynamicLinksHelper
  }

  @Override
  public void inject(HomeMedActivity homeMedActivity) {
    injectHomeMedActivity(homeMedActivity);
  }

  /**
   * Builder for the component. appModule is required before build(). repositoryModule is accepted
   * but has no effect on the result.
   */
  public static final class Builder {
    private AppModule appModule;

    /**
     * With a private constructor, a Builder can only be created from inside DaggerAppComponent.
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException here, at the setter, not later in build().
      // Calling this again replaces the earlier module, so the last one set is the one build()
      // uses.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Null still throws NullPointerException, but nothing is kept, so build() never sees this
      // module.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule(...) was never called, so no component can be
      // built without an AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Every build() call makes a new component. Components built from the same Builder share one
      // AppModule instance.
      return new DaggerAppComponent(appModule);
    }
  }
}
