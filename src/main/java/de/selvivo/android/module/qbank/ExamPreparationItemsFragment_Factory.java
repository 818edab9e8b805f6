/*
 * Constructs and fully injects an ExamPreparationItemsFragment on request. get() creates the
 * fragment with its no-argument constructor and sets the UI message handler, application and
 * preferences held by BaseAppFragment. It then sets the fragment's own application and
 * appSharedPreferences fields, each taken from its own Provider. It uses the static setters of
 * ExamPreparationItemsFragment_MembersInjector, so this path and the injector fill the fragment
 * the same way.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ExamPreparationItemsFragment_Factory implements Factory<ExamPreparationItemsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Second provider of this type: it supplies the field declared on ExamPreparationItemsFragment,
   * while applicationProvider supplies the BaseAppFragment field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ExamPreparationItemsFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Argument order has to match the constructor, since same-typed providers are told apart only by
   * position.
   */
  public static ExamPreparationItemsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ExamPreparationItemsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  /**
   * Returns an uninjected fragment; its application and appSharedPreferences fields stay null
   * until a setter runs.
   */
  public static ExamPreparationItemsFragment newInstance() {
    return new ExamPreparationItemsFragment();
  }

  @Override
  public ExamPreparationItemsFragment get() {
    // Every call builds a new fragment and calls each provider's get() once, base-class fields
    // before subclass fields.
    ExamPreparationItemsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ExamPreparationItemsFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    ExamPreparationItemsFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }
}
