/*
 * Injects dependencies into an ExamPreparationCategoriesFragment that already exists rather than
 * constructing one. injectMembers draws one value from each of five providers. It writes the three
 * BaseAppFragment fields through BaseAppFragment_MembersInjector, then the fragment's own
 * application and appSharedPreferences fields through the static setters below.
 * ExamPreparationCategoriesFragment_Factory calls the same static setters, so a fragment built by
 * the factory and one injected here end up with the same fields set.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ExamPreparationCategoriesFragment_MembersInjector implements MembersInjector<ExamPreparationCategoriesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ExamPreparationCategoriesFragment_MembersInjector(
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
   * Returns the injector as the MembersInjector interface; argument order must match the
   * constructor because same-typed providers are only distinguished by position.
   */
  public static MembersInjector<ExamPreparationCategoriesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ExamPreparationCategoriesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ExamPreparationCategoriesFragment instance) {
    // Base-class fields are written first; if a later provider's get() throws, the fragment keeps
    // only the fields assigned before it.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from the provider is stored as is; the target
   * field must not be private for this write from another class in the package to compile.
   */
  public static void injectAppSharedPreferences(ExamPreparationCategoriesFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Writes the fragment's own application field, which is separate from the one BaseAppFragment
   * holds.
   */
  public static void injectApplication(ExamPreparationCategoriesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
