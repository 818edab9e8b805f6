package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Dagger members injector. It fills the three fields inherited from BaseAppFragment first, then
 * CardQuizFragment's own application field.
 */
public final class CardQuizFragment_MembersInjector
    implements MembersInjector<CardQuizFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This provider feeds the application field declared in CardQuizFragment. It is separate from
   * the provider for BaseAppFragment's field of the same name.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CardQuizFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Static factory; it does the same as calling the constructor.
   */
  public static MembersInjector<CardQuizFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CardQuizFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2);
  }

  /**
   * Each provider's get() is called once per injection. The two application fields are filled by
   * separate calls, so each holds whatever its provider returned.
   */
  @Override
  public void injectMembers(CardQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * A static method used when opting into "field injection".
   *
   * <p>This requires the {@link javax.inject.Inject} annotation <b>or</b> the {@link
   * dagger.MembersInjector} interface <em>not</em> be used as this will inject the members directly
   * and skip any {@link dagger.MembersInjector} implementations that have been bound.
   *
   * <p>It is only safe to use this method if you know there is not {@link dagger.MembersInjector}
   * implementation which uses constructor injection .
   */
  public static void injectApplication(CardQuizFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
