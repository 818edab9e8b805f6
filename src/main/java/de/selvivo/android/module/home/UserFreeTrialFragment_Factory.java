/*
 * Builds a UserFreeTrialFragment with its plain constructor and then fills its fields from six
 * providers. The base class injector methods run first, then the fragment's own. There are two
 * application providers and two preferences providers because the base class and the fragment each
 * take their own value of each type. Every get call returns a new fragment with freshly requested
 * dependencies.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class UserFreeTrialFragment_Factory implements Factory<UserFreeTrialFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * The constructor parameters, the fields and create keep the same order. Swapping the two
   * application or the two preferences arguments would still compile, so that order has to be kept
   * by hand.
   */
  public UserFreeTrialFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.prefrencesProvider = prefrencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  @Override
  public UserFreeTrialFragment get() {
    UserFreeTrialFragment instance = newInstance();
    // Base-class injection runs before the fragment's own, in the same order as injectMembers in
    // UserFreeTrialFragment_MembersInjector.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    UserFreeTrialFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    UserFreeTrialFragment_MembersInjector.injectPrefrences(instance, prefrencesProvider.get());
    UserFreeTrialFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    return instance;
  }

  public static UserFreeTrialFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UserFreeTrialFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, prefrencesProvider, moduleMediatorProvider);
  }

  /**
   * Returns an uninjected fragment; onCreateView requests injection through the application
   * component itself.
   */
  public static UserFreeTrialFragment newInstance() {
    return new UserFreeTrialFragment();
  }
}
