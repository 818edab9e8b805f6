/*
 * Injects a LecturePageOverlayFragment using only the setters of BaseAppFragment_MembersInjector,
 * so every field it fills is written through that class and it declares no setters of its own.
 * Providers are stored at construction and read once each per injectMembers call.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class LecturePageOverlayFragment_MembersInjector implements MembersInjector<LecturePageOverlayFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public LecturePageOverlayFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LecturePageOverlayFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    // The three provider types are distinct, so create's arguments cannot be swapped without a
    // compile error.
    return new LecturePageOverlayFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LecturePageOverlayFragment instance) {
    // Order is messages handler, then application, then preferences; each get happens right before
    // its setter, so a throwing provider leaves the fields after it unset.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
