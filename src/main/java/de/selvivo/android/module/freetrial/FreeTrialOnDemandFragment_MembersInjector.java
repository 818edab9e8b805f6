/*
 * Fills the fields of an already created FreeTrialOnDemandFragment. injectMembers sets the
 * inherited UI messages handler, application and preferences through
 * BaseAppFragment_MembersInjector, then the fragment's own preferences, application and module
 * mediator through the static setters here. This is the same order that
 * FreeTrialOnDemandFragment_Factory.get() uses. The static setters write package-visible fields
 * directly and can be called one at a time.
 */
package de.selvivo.android.module.freetrial;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class FreeTrialOnDemandFragment_MembersInjector
    implements MembersInjector<FreeTrialOnDemandFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public FreeTrialOnDemandFragment_MembersInjector(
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
   * Does the same as the constructor. The pairs preferencesProvider/preferencesProvider2 and
   * applicationProvider/applicationProvider2 go to the base-class setters and the fragment setters
   * respectively, so their order must not be swapped.
   */
  public static MembersInjector<FreeTrialOnDemandFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new FreeTrialOnDemandFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        preferencesProvider2,
        applicationProvider2,
        moduleMediatorProvider);
  }

  /**
   * Calling it again on the same fragment replaces all six references with what the providers
   * return at that moment. No value is checked for null before it is assigned.
   */
  @Override
  public void injectMembers(FreeTrialOnDemandFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectPreferences(
      FreeTrialOnDemandFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(
      FreeTrialOnDemandFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The "medicine" qualifier matches the qualified moduleMediator field in the fragment. The
   * setter itself assigns whatever mediator it receives.
   */
  @Named("medicine")
  public static void injectModuleMediator(
      FreeTrialOnDemandFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
