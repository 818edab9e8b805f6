/*
 * Fills the @Inject fields of a CatalogsPickerFragment from five providers. The first three feed
 * the fields inherited from BaseAppFragment through that class's injector helpers, and the last
 * two feed the fragment's own appSharedPreferences and application fields. Each provider's get()
 * is called once per injectMembers call.
 */
package de.selvivo.android.module.structure;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CatalogsPickerFragment_MembersInjector implements MembersInjector<CatalogsPickerFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Serves the subclass's own application field, separate from the base field fed by
   * applicationProvider.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CatalogsPickerFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<CatalogsPickerFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CatalogsPickerFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, appSharedPreferencesProvider, applicationProvider2);
  }

  /**
   * Base-class fields are set first, then the fields declared in CatalogsPickerFragment.
   */
  @Override
  public void injectMembers(CatalogsPickerFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Writes the package-visible field directly, which is why it takes the instance as a parameter.
   */
  public static void injectAppSharedPreferences(CatalogsPickerFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Sets the field declared in CatalogsPickerFragment, not the one BaseAppFragment holds.
   */
  public static void injectApplication(CatalogsPickerFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
