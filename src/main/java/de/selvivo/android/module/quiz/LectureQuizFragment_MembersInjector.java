/*
 * Dagger members injector for LectureQuizFragment. It holds three providers, and on each
 * injectMembers call it takes a value from each and passes it to the BaseAppFragment injection
 * helpers. So only the base class fields are filled, since the fragment declares no injected
 * fields of its own. create builds the same injector as the constructor.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LectureQuizFragment_MembersInjector implements MembersInjector<LectureQuizFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public LectureQuizFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LectureQuizFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new LectureQuizFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LectureQuizFragment instance) {
    // get is called on every injection, so whether fragments share one instance depends on how
    // each provider is bound.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
