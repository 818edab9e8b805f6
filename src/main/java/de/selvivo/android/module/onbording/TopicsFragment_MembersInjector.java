/*
 * Fills TopicsFragment's injected fields from four providers. injectMembers first sets the three
 * fields that BaseAppFragment declares, through BaseAppFragment_MembersInjector, and then the
 * fragment's own application field, taking each value from its provider on every call. The
 * constructor and create only store providers, so nothing is fetched until injectMembers runs.
 */
package de.selvivo.android.module.onbording;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class TopicsFragment_MembersInjector implements MembersInjector<TopicsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider, used for the application field TopicsFragment declares
   * itself, apart from the base-class field fed by applicationProvider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public TopicsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<TopicsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new TopicsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(TopicsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes the field directly, which requires application in TopicsFragment to be visible from
   * this package rather than private.
   */
  public static void injectApplication(TopicsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
