/*
 * Dagger members injector for CardCommentsFragment that fills five fields from five providers.
 * Three values go to fields declared on BaseAppFragment through BaseAppFragment_MembersInjector.
 * The other two are written by this class's own static methods to the fragment's
 * appSharedPreferences and application fields. injectMembers sets the base fields first and the
 * fragment's own fields after them.
 */
package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CardCommentsFragment_MembersInjector implements MembersInjector<CardCommentsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the fragment's own appSharedPreferences field, apart from preferencesProvider, which
   * feeds the base class.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Supplies the fragment's own application field; applicationProvider feeds the field set through
   * BaseAppFragment_MembersInjector instead.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CardCommentsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<SelvivoApplication> applicationProvider2) {  
      this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.preferencesProvider = preferencesProvider;
      this.appSharedPreferencesProvider = appSharedPreferencesProvider;
      this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<CardCommentsFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<SelvivoApplication> applicationProvider2) {  
      return new CardCommentsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(CardCommentsFragment instance) {  
      BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
      BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
      BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
      // The fragment's own fields are set after the base ones, so each gets its value from its own
      // provider.
      injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
      injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Static so a component can set this single field without building the injector; it writes the
   * field directly.
   */
  public static void injectAppSharedPreferences(CardCommentsFragment instance, AppSharedPreferences appSharedPreferences) {  
      instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(CardCommentsFragment instance, SelvivoApplication application) {  
      instance.application = application;
  }
}
