/*
 * Fills the injected fields of a RegularQuestionFragment from eight providers. injectMembers first
 * sets three base-fragment members through BaseAppFragment_MembersInjector, then the five fields
 * the fragment declares itself. Application and preferences each appear twice because the base
 * class and the subclass each declare their own field, and each field is fed from its own
 * provider. Every call invokes get() once on each provider, so the scoping of the bound objects
 * decides whether the paired fields receive the same instance.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class RegularQuestionFragment_MembersInjector implements MembersInjector<RegularQuestionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<FirebaseAnalyticsTracker> trackerProvider;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  /**
   * The argument order must match create and the field each provider feeds: the first three
   * providers go to base-class members and the rest to this fragment.
   */
  public RegularQuestionFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.trackerProvider = trackerProvider;
    this.mediatorProvider = mediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  public static MembersInjector<RegularQuestionFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<FirebaseAnalyticsTracker> trackerProvider,
      Provider<ModuleMediator> mediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new RegularQuestionFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, trackerProvider, mediatorProvider, imageWrapperProvider, preferencesProvider2);
  }

  /**
   * Static setters let a single field be assigned without the providers; each one only writes the
   * matching fragment field.
   */
  public static void injectApplication(RegularQuestionFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier mirrors the one on the fragment's imageWrapper field and selects the image
   * wrapper bound as "glide".
   */
  @Named("glide")
  public static void injectImageWrapper(RegularQuestionFragment instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  /**
   * The qualifier mirrors the fragment's mediator field and selects the mediator bound as
   * "medicine".
   */
  @Named("medicine")
  public static void injectMediator(RegularQuestionFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectPreferences(RegularQuestionFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(RegularQuestionFragment instance,
      FirebaseAnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  @Override
  public void injectMembers(RegularQuestionFragment instance) {
    // Base-class members are set first, then the subclass's own fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass's own application and preferences fields come from the second providers,
    // separate from the ones used for the base class.
    injectApplication(instance, applicationProvider2.get());
    injectTracker(instance, trackerProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }
}
