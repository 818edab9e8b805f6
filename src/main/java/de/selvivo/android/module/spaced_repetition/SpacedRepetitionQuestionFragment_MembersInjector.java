/*
 * Dagger members injector that fills a SpacedRepetitionQuestionFragment's injectable fields from
 * nine providers. The constructor, or the static create factory, stores the providers. Each
 * injectMembers call pulls one value from every provider and assigns it: base-fragment fields
 * first through BaseAppFragment_MembersInjector, then this fragment's own fields through the
 * static inject methods. Those static methods only assign a field, so they can also be called on
 * their own with a ready value. Providers are told apart by position, not type alone, so the two
 * application and two preference providers must be passed in the same order everywhere.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpacedRepetitionQuestionFragment_MembersInjector implements MembersInjector<SpacedRepetitionQuestionFragment> {
  /**
   * Feeds the base fragment's UI message handler; the first three providers all serve the
   * base-class injector.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second provider of the same application type. It goes to this fragment's injectApplication
   * rather than the base class, and only its position in the argument list tells it apart from
   * applicationProvider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * Argument order is the contract. Swapping applicationProvider with applicationProvider2, or the
   * two preference providers, still compiles but routes each value to the other set of fields.
   */
  public SpacedRepetitionQuestionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider, Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.trackerProvider = trackerProvider;
    this.ratingHelperProvider = ratingHelperProvider;
    this.mediatorProvider = mediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  public static MembersInjector<SpacedRepetitionQuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<AppRatingHelper> ratingHelperProvider, Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new SpacedRepetitionQuestionFragment_MembersInjector(uiMessagesHandlerProvider, 
        applicationProvider, preferencesProvider, applicationProvider2, trackerProvider, 
        ratingHelperProvider, mediatorProvider, imageWrapperProvider, preferencesProvider2);
  }

  public static void injectApplication(SpacedRepetitionQuestionFragment instance,
      SelvivoApplication application) {
    // The direct field assignment compiles only because the field is reachable from this package,
    // so the fragment's field must not be private.
    instance.application = application;
  }

  /**
   * The named qualifier records which ImageWrapper binding the field asks for. The method itself
   * assigns whatever it is given, so the actual choice is made by the provider passed to create.
   */
  @Named("glide")
  public static void injectImageWrapper(SpacedRepetitionQuestionFragment instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  @Named("medicine")
  public static void injectMediator(SpacedRepetitionQuestionFragment instance,
      ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectPreferences(SpacedRepetitionQuestionFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRatingHelper(SpacedRepetitionQuestionFragment instance,
      AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  public static void injectTracker(SpacedRepetitionQuestionFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(SpacedRepetitionQuestionFragment instance) {
    // Base-class fields are set before the fragment's own. Wherever both write the same field, the
    // later assignment is the one that stays. Each provider's get() is called once per injection.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }
}
