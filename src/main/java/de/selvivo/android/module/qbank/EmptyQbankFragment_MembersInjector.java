/*
 * Fills an EmptyQbankFragment's injected fields from five providers kept since construction.
 * injectMembers first sets the three fields that BaseAppFragment declares, through
 * BaseAppFragment_MembersInjector, and then the fragment's own application and
 * appSharedPreferences through the static setters below. The types repeat: one SelvivoApplication
 * provider and one AppSharedPreferences provider serve the base, and a second pair serves this
 * class, so each must be passed in its own constructor slot.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;
import javax.inject.Provider;

/**
 * Fills the fields of the BaseAppFragment base, then EmptyQbankFragment's own fields.
 */
public final class EmptyQbankFragment_MembersInjector implements MembersInjector<EmptyQbankFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds EmptyQbankFragment's own application field; applicationProvider feeds the one set
   * through BaseAppFragment_MembersInjector.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public EmptyQbankFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<SelvivoApplication> applicationProvider2, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Same as the constructor, with the arguments in the same order and the base providers first.
   */
  public static MembersInjector<EmptyQbankFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<SelvivoApplication> applicationProvider2, Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new EmptyQbankFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EmptyQbankFragment instance) {
    // Base fields are filled before the subclass fields, and each get is a separate request to its
    // provider.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Writes the package-private field directly with no check, so a null argument is stored as is;
   * it can be called alone without a full injectMembers.
   */
  public static void injectApplication(EmptyQbankFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(EmptyQbankFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
