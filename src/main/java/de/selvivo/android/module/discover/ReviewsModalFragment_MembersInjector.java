/*
 * Fills the injected members of ReviewsModalFragment. It holds one provider for each value: the UI
 * messages handler, the application and the shared preferences. create is a static factory that
 * does the same as the constructor. Each injectMembers call reads every provider afresh and passes
 * the values to BaseAppFragment_MembersInjector, because all three fields live in the base
 * fragment.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ReviewsModalFragment_MembersInjector implements MembersInjector<ReviewsModalFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public ReviewsModalFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ReviewsModalFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new ReviewsModalFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
  }

  /**
   * Values are fetched from the providers on every call, so each injected fragment gets whatever
   * the providers return at that moment.
   */
  @Override
  public void injectMembers(ReviewsModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
