/*
 * Builds a ready-to-use ExamPreparationCategoriesFragment for Dagger. get() constructs the
 * fragment and then fills its dependencies, each from its own Provider: first the three fields
 * held by BaseAppFragment, then the two fields the fragment declares itself. Because two pairs of
 * providers share a type, the base-class and subclass application and preferences fields are
 * supplied separately. The setters it calls are the same static ones the members injector in this
 * package uses, so both paths fill the fragment alike.
 */
package de.selvivo.android.module.qbank;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ExamPreparationCategoriesFragment_Factory implements Factory<ExamPreparationCategoriesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the fragment's own application field, while applicationProvider supplies the one set
   * through BaseAppFragment_MembersInjector; swapping the two would still compile because their
   * types match.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ExamPreparationCategoriesFragment_Factory(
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
   * Takes the providers in the constructor's order; callers must keep that order, since the second
   * and fourth, and the third and fifth, arguments cannot be told apart by type.
   */
  public static ExamPreparationCategoriesFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ExamPreparationCategoriesFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  /**
   * Creates the fragment through its no-argument constructor with nothing injected; only get()
   * adds the dependencies.
   */
  public static ExamPreparationCategoriesFragment newInstance() {
    return new ExamPreparationCategoriesFragment();
  }

  @Override
  public ExamPreparationCategoriesFragment get() {
    // Each call builds a new fragment and calls every provider's get() once, base-class fields
    // first and subclass fields after.
    ExamPreparationCategoriesFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ExamPreparationCategoriesFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    ExamPreparationCategoriesFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }
}
