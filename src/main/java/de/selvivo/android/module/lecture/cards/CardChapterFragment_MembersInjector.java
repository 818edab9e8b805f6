/*
 * Dagger members injector for CardChapterFragment that fills only the three fields declared on
 * BaseAppFragment. create builds it from three providers. injectMembers asks each provider for a
 * value and hands it to BaseAppFragment_MembersInjector, in the order UI message handler,
 * application, preferences.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CardChapterFragment_MembersInjector implements MembersInjector<CardChapterFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public CardChapterFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider) {  
      this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory matching the constructor, so callers can build the injector without naming the
   * class's constructor directly.
   */
  public static MembersInjector<CardChapterFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider) {  
      return new CardChapterFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CardChapterFragment instance) {  
      // Each provider's get() is called once per injectMembers, so a non-scoped provider yields a
      // fresh instance for every fragment injected.
      BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
      BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
      BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
