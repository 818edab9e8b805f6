/*
 * Fills the injectable fields of a LearningObjectivesFragment from four providers: three for
 * fields set through BaseAppFragment's injector and one for the fragment's own preferences field.
 * Each injectMembers call asks every provider for a fresh get, so whether the two preferences
 * fields hold the same object depends on how those providers are scoped.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LearningObjectivesFragment_MembersInjector implements MembersInjector<LearningObjectivesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own preferences field, while preferencesProvider feeds the one set
   * through BaseAppFragment's injector.
   */
  private final Provider<AppSharedPreferences> preferencesProvider2;

  public LearningObjectivesFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.preferencesProvider2 = preferencesProvider2;
  }

  public static MembersInjector<LearningObjectivesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new LearningObjectivesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, preferencesProvider2);
  }

  @Override
  public void injectMembers(LearningObjectivesFragment instance) {
    // Base-class fields are set first, then this class's field; every injection calls get on all
    // four providers.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  /**
   * Static, so it needs no injector instance; it writes the package-visible field directly.
   */
  public static void injectPreferences(LearningObjectivesFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
