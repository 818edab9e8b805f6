/*
 * Injects an existing UserFreeTrialFragment. injectMembers first hands three providers' values to
 * the base class injector and then sets the fragment's own application, prefrences and
 * moduleMediator fields through the static methods here. The factory calls the same static methods
 * after constructing a fragment, so both paths set the fields in the same way. The static methods
 * assign package-visible fields directly, so those fields must stay non-private and in this
 * package.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class UserFreeTrialFragment_MembersInjector implements MembersInjector<UserFreeTrialFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> prefrencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Provider order matches the factory and create; because two types repeat, a swapped argument
   * still compiles.
   */
  public UserFreeTrialFragment_MembersInjector(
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

  public static MembersInjector<UserFreeTrialFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> prefrencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new UserFreeTrialFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, prefrencesProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(UserFreeTrialFragment instance) {
    // Base class values are set before the subclass fields, and each provider is asked for a value
    // on every call.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPrefrences(instance, prefrencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Sets the fragment's own application field, which onCreateView uses to get the logged-in user.
   */
  public static void injectApplication(UserFreeTrialFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPrefrences(UserFreeTrialFragment instance,
      AppSharedPreferences prefrences) {
    // Writes the field that init and the dialog use for per-user trial flags; the name must match
    // the fragment's field spelling exactly.
    instance.prefrences = prefrences;
  }

  /**
   * This medicine-qualified mediator is the one the subscribe button uses to open the payment
   * wall.
   */
  @Named("medicine")
  public static void injectModuleMediator(UserFreeTrialFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
