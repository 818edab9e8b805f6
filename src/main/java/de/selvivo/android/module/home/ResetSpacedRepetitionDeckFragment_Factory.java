package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Fields are set in order: first those of BaseAppFragment, then this class's own. The base class
 * and this class each declare an application field, which is why there are two application
 * providers.
 */
public final class ResetSpacedRepetitionDeckFragment_Factory
    implements Factory<ResetSpacedRepetitionDeckFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public ResetSpacedRepetitionDeckFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public ResetSpacedRepetitionDeckFragment get() {
    // The instance is built with the no-argument constructor, and every field is then assigned
    // from its provider, so each get() returns a new, fully injected fragment.
    ResetSpacedRepetitionDeckFragment instance =
        newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ResetSpacedRepetitionDeckFragment_MembersInjector.injectApplication(
        instance, applicationProvider2.get());
    ResetSpacedRepetitionDeckFragment_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    return instance;
  }

  public static ResetSpacedRepetitionDeckFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new ResetSpacedRepetitionDeckFragment_Factory(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2,
        moduleMediatorProvider);
  }

  /**
   * This path skips field injection entirely, so the caller must inject the fields itself.
   */
  public static ResetSpacedRepetitionDeckFragment newInstance() {
    return new ResetSpacedRepetitionDeckFragment();
  }
}
