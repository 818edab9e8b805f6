/*
 * Builds fully injected ExamPreparationCatalogsFragment instances. get creates a bare fragment
 * through newInstance, then writes the three BaseAppFragment fields and the fragment's own two
 * fields from their providers, base-class fields first. Each get call returns a new fragment and
 * asks every provider once.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ExamPreparationCatalogsFragment_Factory implements Factory<ExamPreparationCatalogsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * These last two providers feed the subclass's own application and appSharedPreferences fields;
   * they are separate from the base-class providers even though the types match.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ExamPreparationCatalogsFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public ExamPreparationCatalogsFragment get() {
    // The injection order matches ExamPreparationCatalogsFragment_MembersInjector.injectMembers.
    ExamPreparationCatalogsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Reuses the members injector's static setters, which write the fragment's package-visible
    // fields directly.
    ExamPreparationCatalogsFragment_MembersInjector.injectApplication(instance, fragmentApplicationProvider.get());
    ExamPreparationCatalogsFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  public static ExamPreparationCatalogsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ExamPreparationCatalogsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider, appSharedPreferencesProvider);
  }

  /**
   * Returns a fragment with no fields set. The fragment's onCreateView also calls
   * component().inject(this), which writes its injected fields again.
   */
  public static ExamPreparationCatalogsFragment newInstance() {
    return new ExamPreparationCatalogsFragment();
  }
}
