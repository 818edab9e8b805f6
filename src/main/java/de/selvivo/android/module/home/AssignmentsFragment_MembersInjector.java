/*
 * Dagger members injector that fills the injectable fields of an AssignmentsFragment that already
 * exists, such as one the system created. injectMembers first sets the base-class fields through
 * BaseAppFragment_MembersInjector, then sets the fragment's own application and preferences
 * through the static helpers below. The factory reuses those static helpers too. Each field has
 * its own provider, so base-class and subclass fields can receive separately provided objects.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class AssignmentsFragment_MembersInjector implements MembersInjector<AssignmentsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  public AssignmentsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
  }

  /**
   * Asks each provider once per call, in base-then-subclass order, and overwrites any values
   * already set.
   */
  @Override
  public void injectMembers(AssignmentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
  }

  /**
   * The provider order must match the constructor's: three base-class providers, then the two for
   * the fragment's own fields.
   */
  public static MembersInjector<AssignmentsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new AssignmentsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2);
  }

  /**
   * Assigns the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectApplication(AssignmentsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Same direct assignment as injectApplication, for the fragment's preferences field.
   */
  public static void injectPreferences(AssignmentsFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
