/*
 * Fills a LearnCourseFragment's dependencies from seven providers. The constructor and create only
 * store the providers, so nothing is built until injectMembers runs. injectMembers calls get() on
 * each provider once per injection. It passes the first three values to
 * BaseAppFragment_MembersInjector for the base fragment's fields, then writes the last four
 * through this class's static setters. The static setters can also be called alone to set a single
 * field.
 */
package de.selvivo.android.module.course;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LearnCourseFragment_MembersInjector
    implements MembersInjector<LearnCourseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second provider of the same type as applicationProvider. It feeds this fragment's own
   * application setter, while applicationProvider goes to the base injector.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<OfflineContentManager> offlineHelperProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public LearnCourseFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    // The providers are only stored here. No get() call happens, so no dependency is created when
    // this injector is constructed.
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.offlineHelperProvider = offlineHelperProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  /**
   * Argument order must match the constructor and injectMembers. The two SelvivoApplication
   * providers have the same type, so swapping them still compiles.
   */
  public static MembersInjector<LearnCourseFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<OfflineContentManager> offlineHelperProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new LearnCourseFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, moduleMediatorProvider, offlineHelperProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(LearnCourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This call uses this class's injectApplication, which writes instance.application directly,
    // not the base injector's setter.
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectOfflineHelper(instance, offlineHelperProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * Each static setter assigns the value as given, with no null check. The fragment fields must be
   * reachable from this package for these writes to compile.
   */
  public static void injectApplication(LearnCourseFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named(value = "medicine")
  public static void injectModuleMediator(LearnCourseFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Takes an OfflineContentManager and stores it in the field named offlineHelper.
   */
  public static void injectOfflineHelper(LearnCourseFragment instance,
      OfflineContentManager offlineHelper) {
    instance.offlineHelper = offlineHelper;
  }

  @Named(value = "glide")
  public static void injectImageWrapper(LearnCourseFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
