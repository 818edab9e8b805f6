/*
 * Fills the dependencies of an ExamPreparationItemsFragment that was created elsewhere.
 * injectMembers takes one value from each of five providers. It writes the three BaseAppFragment
 * fields through BaseAppFragment_MembersInjector and then the fragment's own application and
 * appSharedPreferences through the static setters here. ExamPreparationItemsFragment_Factory calls
 * these same setters after constructing a fragment, so changing a setter changes both paths.
 */
package de.selvivo.android.module.qbank;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ExamPreparationItemsFragment_MembersInjector implements MembersInjector<ExamPreparationItemsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  public ExamPreparationItemsFragment_MembersInjector(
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
   * Returns the injector typed as MembersInjector; the same positional rule as the constructor
   * applies to the two pairs of same-typed providers.
   */
  public static MembersInjector<ExamPreparationItemsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new ExamPreparationItemsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ExamPreparationItemsFragment instance) {
    // Base-class fields are written first; if a later provider's get() throws, only the fields
    // assigned before it are set.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * Direct write to the fragment's package-private application field, separate from the field of
   * the same type in BaseAppFragment; a null value is stored unchecked.
   */
  public static void injectApplication(ExamPreparationItemsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(ExamPreparationItemsFragment instance,
      AppSharedPreferences appSharedPreferences) {
    // Plain assignment with no check; the field is package-private on the fragment, which is why
    // this class lives in the same package.
    instance.appSharedPreferences = appSharedPreferences;
  }
}
