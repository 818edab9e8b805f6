/*
 * Builds a SubscribedUserFragment through its no-argument constructor, then fills its injectable
 * fields, so anything that provides this fragment gets a ready instance. get runs the same field
 * steps, in the same order, as SubscribedUserFragment_MembersInjector.injectMembers. It reuses
 * that class's static inject methods for the subclass fields and BaseAppFragment's for the
 * inherited ones.
 */
package de.selvivo.android.module.payment;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SubscribedUserFragment_Factory implements
    Factory<SubscribedUserFragment> {
  /**
   * Held as passed; each provider is queried once per get call.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * The two AppSharedPreferences and two SelvivoApplication providers feed different fields: one
   * pair for BaseAppFragment, one for the subclass. Their order matters.
   */
  public SubscribedUserFragment_Factory(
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

  @Override
  public SubscribedUserFragment get() {
    // The object exists before any field is set, so the constructor itself must not use injected
    // fields.
    SubscribedUserFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Subclass fields are written after the inherited ones, matching injectMembers. Swapping the
    // two AppSharedPreferences providers would put each value into the other field.
    SubscribedUserFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    SubscribedUserFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  public static SubscribedUserFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new SubscribedUserFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  /**
   * Skips injection entirely: the returned fragment has its injected fields unset until an
   * injector fills them.
   */
  public static SubscribedUserFragment newInstance() {
    return new SubscribedUserFragment();
  }
}
