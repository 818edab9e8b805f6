/*
 * Fills the injected fields of a QbankHomeFragment from six providers. injectMembers first hands
 * three values to the BaseAppFragment injector, then sets the fragment's own preferences,
 * application and rating helper fields. Each value comes from its own get call at each injection,
 * and the fragment's fields use providers separate from those passed to the base injector.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QbankHomeFragment_MembersInjector implements MembersInjector<QbankHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> qbankPreferencesProvider;

  private final Provider<SelvivoApplication> qbankApplicationProvider;

  private final Provider<AppRatingHelper> ratingHelperProvider;

  public QbankHomeFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> qbankPreferencesProvider,
      Provider<SelvivoApplication> qbankApplicationProvider,
      Provider<AppRatingHelper> ratingHelperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.qbankPreferencesProvider = qbankPreferencesProvider;
    this.qbankApplicationProvider = qbankApplicationProvider;
    this.ratingHelperProvider = ratingHelperProvider;
  }

  /**
   * The factory takes the providers in the same order as the constructor, and the order must match
   * because the two preference providers and the two application providers share a type.
   */
  public static MembersInjector<QbankHomeFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> qbankPreferencesProvider,
      Provider<SelvivoApplication> qbankApplicationProvider,
      Provider<AppRatingHelper> ratingHelperProvider) {
    return new QbankHomeFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, qbankPreferencesProvider, qbankApplicationProvider, ratingHelperProvider);
  }

  /**
   * The static inject methods let single fields be set without a full injector; each one only
   * assigns the given value.
   */
  public static void injectApplication(QbankHomeFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(QbankHomeFragment instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRatingHelper(QbankHomeFragment instance, AppRatingHelper ratingHelper) {
    instance.ratingHelper = ratingHelper;
  }

  @Override
  public void injectMembers(QbankHomeFragment instance) {
    // The base class values are applied before the fragment's own fields.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectPreferences(instance, qbankPreferencesProvider.get());
    injectApplication(instance, qbankApplicationProvider.get());
    injectRatingHelper(instance, ratingHelperProvider.get());
  }
}
