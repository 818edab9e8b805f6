/*
 * Injects SRQuizQuestionsFragment in two layers. injectMembers first fills BaseAppFragment's three
 * fields through that class's static injector methods, then sets this fragment's own application
 * field.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SRQuizQuestionsFragment_MembersInjector implements MembersInjector<SRQuizQuestionsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider, for the subclass's own application field, which is
   * separate from the one BaseAppFragment gets.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * The providers are stored, not their values; nothing is fetched until injectMembers runs.
   */
  public SRQuizQuestionsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<SRQuizQuestionsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new SRQuizQuestionsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(SRQuizQuestionsFragment instance) {
    // The base fields come first, in the order the providers were passed, and each get() is called
    // once per injection.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes the package-private field directly, and can be used without the providers when a ready
   * instance is at hand.
   */
  public static void injectApplication(SRQuizQuestionsFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
