/*
 * Builds fully injected EruditeMediator objects as a Dagger Factory. Twelve Providers, one for
 * each @Inject field of EruditeMediator, are captured through the constructor or the static create
 * method. Each get() call creates a new mediator with newInstance and then hands each provider's
 * current value to the static inject method named for the matching field, always in the same
 * order. Because EruditeMediator's @Inject constructor takes no arguments, no dependency is
 * resolved before construction, and every dependency is resolved during the field-injection step
 * that follows.
 */
package de.selvivo.android;

import dagger.internal.Factory;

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

/**
 * Silences unchecked and raw-type warnings across the whole factory; it has no effect on runtime
 * behaviour.
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class EruditeMediator_Factory implements Factory<EruditeMediator> {
    // The providers are stored unresolved; each is asked for a value again on every get(), so
    // sharing of module instances between mediators depends on the providers' scoping.
    private final Provider<AuthenticationModule> authenticationModuleProvider;

    private final Provider<SingleHomeModule> singleHomeModuleProvider;

    // Typed as OnbordingModule, matching EruditeMediator's field type, not the
    // MedicineOnbordingModule used for CorporateMediator.
    private final Provider<OnbordingModule> onbordingModuleProvider;

    private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

    private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

    private final Provider<SettingsModule> settingsModuleProvider;

    private final Provider<SubscriptionModule> subscriptionModuleProvider;

    private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

    // Supplies the SelvivoApplication that the built mediator uses as its context for starting
    // activities and showing toasts.
    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<ConfirmationModule> confirmationModuleProvider;

    private final Provider<MedicalSearchModule> medicalSearchModuleProvider;

    // Last of the twelve providers, matching the logoutModule field that EruditeMediator declares
    // last.
    private final Provider<LogoutModule> logoutModuleProvider;

    // Only stores the twelve references; nothing is validated, so a null provider surfaces as a
    // NullPointerException during a later get().
    public EruditeMediator_Factory(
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

    // Builds a new EruditeMediator on each call and injects all twelve fields before returning it,
    // so callers never see a half-filled mediator unless a provider throws.
    @Override
    public EruditeMediator get() {
        // Construction has to come first, because every later step writes into this instance.
        EruditeMediator instance = newInstance();
        // Each provider's value is obtained immediately before its own field is set; if one
        // provider throws, get() exits without returning the partly injected instance.
        EruditeMediator_MembersInjector.injectAuthenticationModule(instance, authenticationModuleProvider.get());
        EruditeMediator_MembersInjector.injectSingleHomeModule(instance, singleHomeModuleProvider.get());
        EruditeMediator_MembersInjector.injectOnbordingModule(instance, onbordingModuleProvider.get());
        EruditeMediator_MembersInjector.injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
        EruditeMediator_MembersInjector.injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
        EruditeMediator_MembersInjector.injectSettingsModule(instance, settingsModuleProvider.get());
        EruditeMediator_MembersInjector.injectSubscriptionModule(instance, subscriptionModuleProvider.get());
        EruditeMediator_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
        // The application field is set here, after seven module fields and before
        // confirmationModule, following EruditeMediator's field declaration order.
        EruditeMediator_MembersInjector.injectApplication(instance, applicationProvider.get());
        EruditeMediator_MembersInjector.injectConfirmationModule(instance, confirmationModuleProvider.get());
        EruditeMediator_MembersInjector.injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
        EruditeMediator_MembersInjector.injectLogoutModule(instance, logoutModuleProvider.get());
        // All twelve dependencies are set at this point, so the mediator's navigation methods can
        // use any of them.
        return instance;
    }

    // Static entry point that keeps the constructor's positional parameter order; each parameter
    // has its own type argument, so arguments in the wrong order do not compile.
    public static EruditeMediator_Factory create(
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
        return new EruditeMediator_Factory(authenticationModuleProvider, singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, logoutModuleProvider);
    }

    // Plain construction with no injection; a mediator obtained only from here has all of its
    // dependency fields set to null until something injects them.
    public static EruditeMediator newInstance() {
        return new EruditeMediator();
    }
}
