/*
 * Fills a QuestionFragment's injected fields from six providers. injectMembers first sets the
 * three fields the fragment inherits, through BaseAppFragment_MembersInjector, and then sets the
 * fragment's own application, tracker and image wrapper through the static helpers below. Each
 * provider's get() is called once per injectMembers call, in constructor order, so provider
 * scoping decides whether fragments share instances. The static inject methods can also be called
 * alone to set a single field.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds QuestionFragment's own application field, while applicationProvider feeds the inherited
   * one. Both fields receive a SelvivoApplication, each from its own provider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  /**
   * The parameter order must match create and the field each provider fills. Swapping the two
   * SelvivoApplication providers would still compile.
   */
  public QuestionFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.trackerProvider = trackerProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new de.selvivo.android.module.lecture.quiz.QuestionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, trackerProvider, imageWrapperProvider);
  }

  public static void injectApplication(QuestionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier tells which ImageWrapper binding the component supplies; the method itself
   * assigns whatever instance it is given.
   */
  @Named("glide")
  public static void injectImageWrapper(QuestionFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectTracker(QuestionFragment instance, FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // Inherited fields are filled before the subclass fields, so every base-class dependency is
    // set before any QuestionFragment-specific one.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This unqualified call resolves to this class's static injectApplication, which sets the
    // subclass field, not the base one set two lines above.
    injectApplication(instance, applicationProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }
}
