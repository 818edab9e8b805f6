/*
 * Builds a MultipleBookmarkSelectionFragment and fills its injected fields from five providers.
 * get() calls newInstance() for a bare fragment, then hands it to the BaseAppFragment injector for
 * the UI messages handler, application and preferences. It then uses
 * MultipleBookmarkSelectionFragment_MembersInjector's static helpers for the fragment's own
 * application and UI messages handler. The two injector levels take separate providers of the same
 * types, so each get() call makes five provider lookups.
 */
package de.selvivo.android.module.bookmarks;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class MultipleBookmarkSelectionFragment_Factory implements Factory<MultipleBookmarkSelectionFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This second provider of the same type feeds the fragment-level application helper, while
   * applicationProvider feeds the base-class helper.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  public MultipleBookmarkSelectionFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
  }

  /**
   * This builds a new factory each call and stores the providers without checking them, so a null
   * provider fails only later, inside get().
   */
  public static MultipleBookmarkSelectionFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2) {
    return new MultipleBookmarkSelectionFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, uiMessagesHandlerProvider2);
  }

  /**
   * The returned fragment has no injected fields set; callers that skip get() must inject it
   * themselves.
   */
  public static MultipleBookmarkSelectionFragment newInstance() {
    return new MultipleBookmarkSelectionFragment();
  }

  @Override
  public MultipleBookmarkSelectionFragment get() {
    // The base-class fields are set before the fragment's own fields, and each provider is asked
    // once per call. A provider that yields a new object on every call therefore gives the base
    // and fragment levels different instances.
    MultipleBookmarkSelectionFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    MultipleBookmarkSelectionFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MultipleBookmarkSelectionFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    return instance;
  }
}
