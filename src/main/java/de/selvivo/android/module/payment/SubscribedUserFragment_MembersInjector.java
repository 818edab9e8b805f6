/*
 * Fills the fields of an existing SubscribedUserFragment that was not built through its factory.
 * injectMembers sets the three BaseAppFragment fields through that class's injector, then the
 * fragment's own appSharedPreferences and application. SubscribedUserFragment_Factory calls the
 * same two static inject methods, so both paths write the same fields in the same way.
 */
package de.selvivo.android.module.payment;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscribedUserFragment_MembersInjector implements
    MembersInjector<SubscribedUserFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Parameter order matches SubscribedUserFragment_Factory's, so the same providers can feed both.
   */
  public SubscribedUserFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<SubscribedUserFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new SubscribedUserFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  /**
   * Sets only the subclass field; the BaseAppFragment preferences field is filled separately by
   * its own injector.
   */
  public static void injectAppSharedPreferences(SubscribedUserFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Writes SubscribedUserFragment's own application field, which init reads for isConnected. The
   * inherited field is set by BaseAppFragment_MembersInjector.
   */
  public static void injectApplication(SubscribedUserFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(SubscribedUserFragment instance) {
    // Inherited fields are set first and the fragment's own fields after. A value is fetched from
    // every provider on each call.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }
}
