/*
 * Copies six providers' values into a BookmarksFragment. The three fields declared by the
 * BaseAppFragment base go through BaseAppFragment_MembersInjector first. Then the static inject
 * methods here set the fragment's own application, mediator and preferences fields. The
 * constructor and create() only store the providers, and nothing is fetched until injectMembers
 * runs.
 */
package de.selvivo.android.module.bookmarks;

import dagger.MembersInjector;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills BaseAppFragment's fields through its injector, then the fragment's own application,
 * mediator and preferences.
 */
public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This second application provider is kept apart from applicationProvider: it feeds the
   * fragment's own application field through injectApplication, while the first one goes to the
   * base class setter.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public BookmarksFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2, Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.mediatorProvider = mediatorProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<BookmarksFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2, Provider<ModuleMediator> mediatorProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new BookmarksFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, mediatorProvider, appSharedPreferencesProvider);
  }

  /**
   * Each provider's get() is called exactly once per call, so every field holds whatever its
   * provider returns at that moment. The base fields are written before the fragment's own ones.
   */
  @Override
  public void injectMembers(BookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectMediator(instance, mediatorProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Like the BaseAppFragment_MembersInjector setters called above, these are static, so they can
   * be called without an injector instance. Each one is a plain field write with no check.
   */
  public static void injectApplication(BookmarksFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The "medicine" qualifier selects which ModuleMediator binding is passed in.
   * BookmatcherFragment and ApplicationDownloadManager ask for the same binding.
   */
  @Named("medicine")
  public static void injectMediator(BookmarksFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectAppSharedPreferences(BookmarksFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
