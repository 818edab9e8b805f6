/*
 * Fills the injected fields of a LibraryCorporateFragment from Dagger providers. injectMembers
 * first sets the three base-fragment fields through BaseAppFragment_MembersInjector, then the
 * fragment's own application and appSharedPreferences fields. It calls each provider's get at that
 * moment, once per injection. The create factory and the constructor take the same five providers
 * in the same order.
 */
package de.selvivo.android.module.structure;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LibraryCorporateFragment_MembersInjector
    implements MembersInjector<LibraryCorporateFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the fragment's own application field, separate from applicationProvider, which serves
   * the base-class field of the same type.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public LibraryCorporateFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<LibraryCorporateFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new LibraryCorporateFragment_MembersInjector(uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2,
        appSharedPreferencesProvider);
  }

  /**
   * Base-class fields are set first, then the fragment's own; whether the two application fields
   * receive one shared object depends on how their providers are scoped.
   */
  @Override
  public void injectMembers(LibraryCorporateFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * The static setters write the fragment's package-private fields directly, which only works
   * because this class is in the fragment's package.
   */
  public static void injectApplication(
      LibraryCorporateFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(
      LibraryCorporateFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
