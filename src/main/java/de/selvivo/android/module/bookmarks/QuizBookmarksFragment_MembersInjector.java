/*
 * Fills the injected fields of an existing QuizBookmarksFragment from seven providers.
 * injectMembers first sets the three BaseAppFragment fields through the base injector. It then
 * sets four fields declared on QuizBookmarksFragment through this class's public static helpers:
 * module mediator, application, bundle and shared preferences. The helpers assign any value
 * directly, null included. Two provider pairs share a type: the application pair and the
 * preferences pair each serve one base-level field and one fragment-level field.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class QuizBookmarksFragment_MembersInjector implements MembersInjector<QuizBookmarksFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This provider must supply the mediator bound under the name "medicine", which matches the
   * qualifier on the fragment's field.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * This Bundle comes from the object graph, not from getArguments(). The fragment reads its scope
   * from the arguments, not from this value.
   */
  private final Provider<Bundle> bundleProvider;

  /**
   * Unlike preferencesProvider, which feeds the base-class preferences field, this provider fills
   * the fragment's own appSharedPreferences field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public QuizBookmarksFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<QuizBookmarksFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QuizBookmarksFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, bundleProvider, appSharedPreferencesProvider);
  }

  public static void injectAppSharedPreferences(QuizBookmarksFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectApplication(QuizBookmarksFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectBundle(QuizBookmarksFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  /**
   * The qualifier here mirrors the one on the fragment's field; the helper itself only assigns.
   */
  @Named("medicine")
  public static void injectModuleMediator(QuizBookmarksFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Override
  public void injectMembers(QuizBookmarksFragment instance) {
    // The base-class fields are set first, then the fragment's fields, each from a single provider
    // lookup.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    // A second SelvivoApplication lookup, separate from the one at the base level; it fills the
    // fragment's own application field.
    injectApplication(instance, applicationProvider2.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }
}
