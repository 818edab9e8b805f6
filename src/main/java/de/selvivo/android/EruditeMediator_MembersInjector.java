/*
 * Fills the injectable fields of an EruditeMediator from twelve Dagger providers. The providers
 * are stored when the injector is built through create or the constructor; injectMembers then asks
 * each one for a value and passes it to a matching static setter, which assigns the field on the
 * instance directly. The static setters can also be called on their own to set a single field.
 * Because the setters write the fields directly, the matching EruditeMediator fields must be
 * visible from this package.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.ConfirmationModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.viewmodules.MedicalLectureModule;
import de.selvivo.android.viewmodules.MedicalSearchModule;
import de.selvivo.android.viewmodules.OnbordingModule;
import de.selvivo.android.viewmodules.SettingsModule;
import de.selvivo.android.viewmodules.SingleHomeModule;
import de.selvivo.android.viewmodules.SubscriptionModule;

import javax.inject.Provider;

public final class EruditeMediator_MembersInjector implements MembersInjector<EruditeMediator> {
  /**
   * Providers are held rather than their values, so every injectMembers call asks them again;
   * whether that yields a fresh or shared object depends on how each binding is scoped.
   */
  private final Provider<AuthenticationModule> authenticationModuleProvider;

  private final Provider<SingleHomeModule> singleHomeModuleProvider;

  private final Provider<OnbordingModule> onbordingModuleProvider;

  private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

  private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

  private final Provider<SettingsModule> settingsModuleProvider;

  private final Provider<SubscriptionModule> subscriptionModuleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * The value from this provider lands in the field named application, not applicationProvider's
   * type name.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ConfirmationModule> confirmationModuleProvider;

  private final Provider<MedicalSearchModule> medicalSearchModuleProvider;

  private final Provider<LogoutModule> logoutModuleProvider;

  /**
   * Every parameter has a distinct type, so passing two providers in the wrong order fails to
   * compile instead of wiring the wrong field.
   */
  public EruditeMediator_MembersInjector(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    this.authenticationModuleProvider = authenticationModuleProvider;
    this.singleHomeModuleProvider = singleHomeModuleProvider;
    this.onbordingModuleProvider = onbordingModuleProvider;
    this.medicalCourseModuleProvider = medicalCourseModuleProvider;
    this.medicalLectureModuleProvider = medicalLectureModuleProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.subscriptionModuleProvider = subscriptionModuleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.confirmationModuleProvider = confirmationModuleProvider;
    this.medicalSearchModuleProvider = medicalSearchModuleProvider;
    this.logoutModuleProvider = logoutModuleProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor, so each call builds a separate injector
   * holding the same providers.
   */
  public static MembersInjector<EruditeMediator> create(
      Provider<AuthenticationModule> authenticationModuleProvider,
      Provider<SingleHomeModule> singleHomeModuleProvider,
      Provider<OnbordingModule> onbordingModuleProvider,
      Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
      Provider<MedicalLectureModule> medicalLectureModuleProvider,
      Provider<SettingsModule> settingsModuleProvider,
      Provider<SubscriptionModule> subscriptionModuleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<ConfirmationModule> confirmationModuleProvider,
      Provider<MedicalSearchModule> medicalSearchModuleProvider,
      Provider<LogoutModule> logoutModuleProvider) {
    return new EruditeMediator_MembersInjector(authenticationModuleProvider, singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, logoutModuleProvider);
  }

  @Override
  public void injectMembers(EruditeMediator instance) {
    // Fields are set one after another in this fixed order, and each get happens at injection
    // time, not at construction; if a provider throws, the fields before it stay set and the ones
    // after it keep their old values.
    injectAuthenticationModule(instance, authenticationModuleProvider.get());
    injectSingleHomeModule(instance, singleHomeModuleProvider.get());
    injectOnbordingModule(instance, onbordingModuleProvider.get());
    injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
    injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
    injectSettingsModule(instance, settingsModuleProvider.get());
    injectSubscriptionModule(instance, subscriptionModuleProvider.get());
    // Preferences and the application are handled exactly like the modules: one get per injection,
    // then a plain field assignment.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectConfirmationModule(instance, confirmationModuleProvider.get());
    injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
    injectLogoutModule(instance, logoutModuleProvider.get());
  }

  /**
   * There is no null check, so passing null simply clears the field; the same holds for every
   * setter below.
   */
  public static void injectAuthenticationModule(EruditeMediator instance,
      AuthenticationModule authenticationModule) {
    instance.authenticationModule = authenticationModule;
  }

  public static void injectSingleHomeModule(EruditeMediator instance,
      SingleHomeModule singleHomeModule) {
    instance.singleHomeModule = singleHomeModule;
  }

  public static void injectOnbordingModule(EruditeMediator instance,
      OnbordingModule onbordingModule) {
    instance.onbordingModule = onbordingModule;
  }

  public static void injectMedicalCourseModule(EruditeMediator instance,
      MedicalCourseLevelModule medicalCourseModule) {
    // The parameter type is MedicalCourseLevelModule while the field and method say
    // medicalCourseModule, so a search by type name will not find this setter by its name.
    instance.medicalCourseModule = medicalCourseModule;
  }

  public static void injectMedicalLectureModule(EruditeMediator instance,
      MedicalLectureModule medicalLectureModule) {
    instance.medicalLectureModule = medicalLectureModule;
  }

  public static void injectSettingsModule(EruditeMediator instance,
      SettingsModule settingsModule) {
    instance.settingsModule = settingsModule;
  }

  public static void injectSubscriptionModule(EruditeMediator instance,
      SubscriptionModule subscriptionModule) {
    instance.subscriptionModule = subscriptionModule;
  }

  public static void injectAppSharedPreferences(EruditeMediator instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Only this setter fits on one line, but it works exactly like the others.
   */
  public static void injectApplication(EruditeMediator instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectConfirmationModule(EruditeMediator instance,
      ConfirmationModule confirmationModule) {
    instance.confirmationModule = confirmationModule;
  }

  public static void injectMedicalSearchModule(EruditeMediator instance,
      MedicalSearchModule medicalSearchModule) {
    instance.medicalSearchModule = medicalSearchModule;
  }

  /**
   * The last field set by injectMembers; anything reading logoutModule while injection is still
   * running may see the previous value.
   */
  public static void injectLogoutModule(EruditeMediator instance, LogoutModule logoutModule) {
    instance.logoutModule = logoutModule;
  }
}
