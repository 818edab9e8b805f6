/*
 * Fills the three @Inject fields of SelfAssignmentFragment for Dagger. injectMembers takes one
 * instance from each Provider and assigns it through the static inject methods, which write the
 * package-private fields directly. Until injectMembers runs, application, uiMessagesHandler and
 * preferences stay null.
 */
package de.selvivo.android.module.medicalcourse;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SelfAssignmentFragment_MembersInjector implements MembersInjector<SelfAssignmentFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public SelfAssignmentFragment_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SelfAssignmentFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new SelfAssignmentFragment_MembersInjector(
        applicationProvider, uiMessagesHandlerProvider, preferencesProvider);
  }

  /**
   * Calls get on each provider at injection time, so whether instances are shared with other
   * objects depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(SelfAssignmentFragment instance) {
    injectApplication(instance, applicationProvider.get());
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These static setters let a caller inject a single field with an instance it already holds,
   * without going through the providers.
   */
  public static void injectApplication(
      SelfAssignmentFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectUiMessagesHandler(
      SelfAssignmentFragment instance, UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  public static void injectPreferences(
      SelfAssignmentFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
