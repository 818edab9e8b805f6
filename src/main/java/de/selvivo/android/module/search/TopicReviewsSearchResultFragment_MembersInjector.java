/*
 * Supplies a TopicReviewsSearchResultFragment with the three values its BaseAppFragment parent
 * receives: a UI message handler, the application object and the shared preferences. The providers
 * are stored at construction and queried afresh on every injectMembers call, so each injection
 * gets whatever each provider returns at that moment. The fragment declares no injected fields of
 * its own, so nothing beyond the parent's members is set here.
 */
package de.selvivo.android.module.search;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class TopicReviewsSearchResultFragment_MembersInjector implements MembersInjector<TopicReviewsSearchResultFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public TopicReviewsSearchResultFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static entry point taking the same three providers, in the same order, as the constructor.
   */
  public static MembersInjector<TopicReviewsSearchResultFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new TopicReviewsSearchResultFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
  }

  /**
   * Each value is set through BaseAppFragment_MembersInjector's static helpers, so the parent's
   * fields are written exactly as for any other BaseAppFragment.
   */
  @Override
  public void injectMembers(TopicReviewsSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
