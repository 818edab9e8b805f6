/*
 * Dagger MembersInjector that fills BaseAppFragment's three @Inject fields from providers.
 * injectMembers reads each provider once per call, in the order uiMessagesHandler, application,
 * preferences. It writes each value straight into the package-visible field. The static inject
 * methods let other code set a single field without building an injector.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class BaseAppFragment_MembersInjector implements MembersInjector<BaseAppFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public BaseAppFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseAppFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new BaseAppFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BaseAppFragment instance) {
    // Whether get() returns a new or a shared instance depends on each provider's binding; the
    // fields are set on an existing object, so the fragment must be constructed before this runs,
    // as in its onCreate.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(BaseAppFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(BaseAppFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUiMessagesHandler(BaseAppFragment instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }
}
