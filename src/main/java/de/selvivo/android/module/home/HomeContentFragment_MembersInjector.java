/*
 * Fills the injected fields of a HomeContentFragment that already exists, instead of creating one.
 * injectMembers sets BaseAppFragment's three fields through that class's injector, then this
 * class's four fields through the static methods below. The static methods assign the fragment's
 * package-private fields directly, and HomeContentFragment_Factory.get calls them too. Those
 * fields therefore cannot become private without breaking these assignments.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeContentFragment_MembersInjector implements MembersInjector<HomeContentFragment> {
  // The providers are kept in the same order as the factory's: base-class fields first, then the
  // subclass fields.
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider;

  // The two SelvivoApplication providers and the two AppSharedPreferences providers share a type,
  // so only their position decides which field each one fills.
  public HomeContentFragment_MembersInjector(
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

  public static MembersInjector<HomeContentFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<UserFreeTrialFragment> userFreeTrialFragmentProvider) {
    return new HomeContentFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2,
        moduleMediatorProvider,
        preferencesProvider2,
        userFreeTrialFragmentProvider);
  }

  // Each call asks every provider again, so running it twice on one fragment overwrites all seven
  // fields.
  @Override
  public void injectMembers(HomeContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectUserFreeTrialFragment(instance, userFreeTrialFragmentProvider.get());
  }

  // Overwrites the field without a null check.
  public static void injectApplication(
      HomeContentFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  // The qualifier matches the @Named("medicine") on the fragment's field, so the mediator bound
  // under that name is the one supplied.
  @Named("medicine")
  public static void injectModuleMediator(
      HomeContentFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(
      HomeContentFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  // The fragment later uses this instance as its free-trial banner child fragment.
  public static void injectUserFreeTrialFragment(
      HomeContentFragment instance, UserFreeTrialFragment userFreeTrialFragment) {
    instance.userFreeTrialFragment = userFreeTrialFragment;
  }
}
