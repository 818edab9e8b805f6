/*
 * Builds ready-to-use UnlockContentFragment instances. get creates a fragment through the
 * no-argument constructor and then fills the three BaseAppFragment fields and the ModuleMediator
 * field from the stored providers. Each get call yields a new fragment and asks every provider
 * once, so nothing is cached here. create and the public constructor take the same four providers
 * in the same order, while newInstance returns a fragment with no fields injected at all.
 */
package de.selvivo.android.module.search;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class UnlockContentFragment_Factory implements Factory<UnlockContentFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public UnlockContentFragment_Factory(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Parent fields are injected before the mediator, matching the order in
   * UnlockContentFragment_MembersInjector.injectMembers.
   */
  @Override
  public UnlockContentFragment get() {
    UnlockContentFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Reuses the members injector's static method, so the medicine-qualified mediator field is
    // assigned in one place for both creation paths.
    UnlockContentFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static UnlockContentFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UnlockContentFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider);
  }

  public static UnlockContentFragment newInstance() {
    return new UnlockContentFragment();
  }
}
