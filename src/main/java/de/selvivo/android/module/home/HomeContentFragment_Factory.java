/*
 * Builds ready-to-use HomeContentFragment instances for Dagger. create stores seven providers, and
 * each get call makes a new fragment through newInstance. It then sets the BaseAppFragment fields,
 * followed by the fragment's own fields, through the two members injectors. Application and
 * preferences each have two providers, one for the base-class field and one for the subclass
 * field, so each instance receives separate get results for both.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeContentFragment_Factory implements Factory<HomeContentFragment> {
  // The first three providers feed BaseAppFragment's fields; the last four feed
  // HomeContentFragment's own fields.
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider;

  // Argument order must match the assignments. Swapping the two SelvivoApplication providers or
  // the two AppSharedPreferences providers still compiles, but then routes each value to the other
  // field.
  public HomeContentFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider2 = preferencesProvider2;
    this.userFreeTrialFragmentProvider = userFreeTrialFragmentProvider;
  }

  @Override
  public HomeContentFragment get() {
    // The constructor takes no arguments, so every dependency arrives through field writes
    // afterwards.
    HomeContentFragment instance = newInstance();
    // Base-class fields are set first, then the subclass fields, so a subclass value is written
    // last.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Each provider's get is called once per fragment, so scoping decides whether instances share
    // values.
    HomeContentFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    HomeContentFragment_MembersInjector.injectModuleMediator(
        instance, moduleMediatorProvider.get());
    HomeContentFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(
        instance, userFreeTrialFragmentProvider.get());
    return instance;
  }

  // Builds a factory from the same seven providers, in the same order as the constructor.
  public static HomeContentFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    return new HomeContentFragment_Factory(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2,
        moduleMediatorProvider,
        preferencesProvider2,
        userFreeTrialFragmentProvider);
  }

  // Lets the factory create an instance before any field is set.
  public static HomeContentFragment newInstance() {
    return new HomeContentFragment();
  }
}
