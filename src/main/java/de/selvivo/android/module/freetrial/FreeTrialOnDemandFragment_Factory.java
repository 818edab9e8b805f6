/*
 * Builds a FreeTrialOnDemandFragment and fills its fields from six providers. get() creates the
 * object through newInstance() and sets the three BaseAppFragment fields (UI messages handler,
 * application, preferences). It then sets the fragment's own preferences, application and module
 * mediator, so a fragment from get() is fully injected, while one from newInstance() alone is not.
 * The two preferences providers and the two application providers are asked separately: one of
 * each pair feeds the base-class setters and the other feeds the fragment's setters.
 */
package de.selvivo.android.module.freetrial;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class FreeTrialOnDemandFragment_Factory
    implements Factory<FreeTrialOnDemandFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public FreeTrialOnDemandFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Each call builds a new fragment and calls get() once on every provider. Whether the injected
   * objects are shared therefore depends on how those providers are scoped.
   */
  @Override
  public FreeTrialOnDemandFragment get() {
    FreeTrialOnDemandFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    FreeTrialOnDemandFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    FreeTrialOnDemandFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    FreeTrialOnDemandFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. The argument order must match the constructor, because both
   * preferences providers share a type, as do both application providers, so a swap would still
   * compile.
   */
  public static FreeTrialOnDemandFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new FreeTrialOnDemandFragment_Factory(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        preferencesProvider2,
        applicationProvider2,
        moduleMediatorProvider);
  }

  /**
   * A plain constructor call that sets no fields, so callers must inject afterwards.
   */
  public static FreeTrialOnDemandFragment newInstance() {
    return new FreeTrialOnDemandFragment();
  }
}
