/*
 * Builds fully injected LearnCourseFragment instances for Dagger. get creates a fragment through
 * the no-argument constructor, then sets seven fields in order. First come the three declared on
 * BaseAppFragment, then the application, module mediator, offline content manager and image
 * wrapper on LearnCourseFragment. Each get call returns a new fragment and draws fresh values from
 * every provider.
 */
package de.selvivo.android.module.course;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LearnCourseFragment_Factory implements Factory<LearnCourseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second SelvivoApplication provider, for LearnCourseFragment's own application field rather
   * than the parent's.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Fills the field named offlineHelper, whose type is OfflineContentManager.
   */
  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public LearnCourseFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  @Override
  public LearnCourseFragment get() {
    // The constructor runs before any field is set, so it cannot use injected dependencies.
    LearnCourseFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Fields declared on the subclass are set only after all BaseAppFragment fields.
    LearnCourseFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    LearnCourseFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    LearnCourseFragment_MembersInjector.injectOfflineHelper(instance, offlineHelperProvider.get());
    LearnCourseFragment_MembersInjector.injectImageWrapper(instance, imageWrapperProvider.get());
    return instance;
  }

  public static LearnCourseFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    // Argument order must match the constructor, since the two SelvivoApplication providers share
    // a type and a swap would compile.
    return new LearnCourseFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, moduleMediatorProvider, offlineHelperProvider, imageWrapperProvider);
  }

  /**
   * Plain construction with no injection; get relies on it and then fills the fields itself.
   */
  public static LearnCourseFragment newInstance() {
    return new LearnCourseFragment();
  }
}
