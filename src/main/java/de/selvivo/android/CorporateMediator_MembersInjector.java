/*
 * Fills the dependency fields of an existing CorporateMediator with values pulled from eighteen
 * javax.inject Providers, as a Dagger MembersInjector. The providers are captured once, through
 * the constructor or the static create method, and are not read until injectMembers runs. Each
 * injectMembers call then asks every provider for a value and writes it into the matching field of
 * the given instance, in declaration order. The public static inject methods each write one field
 * directly, so other code can set a single dependency without running the full injection.
 */
package de.selvivo.android;

import dagger.MembersInjector;

import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;
import de.selvivo.android.viewmodules.AuthenticationModule;
import de.selvivo.android.viewmodules.BookmarkListModule;
import de.selvivo.android.viewmodules.BookmatcherBookPageModule;
import de.selvivo.android.viewmodules.FreeTrialOnDemandModule;
import de.selvivo.android.viewmodules.LogoutModule;
import de.selvivo.android.viewmodules.MedicalConfirmationModule;
import de.selvivo.android.viewmodules.MedicalCourseLevelModule;
import de.selvivo.android.viewmodules.MedicalLectureModule;
import de.selvivo.android.viewmodules.MedicalSearchModule;
import de.selvivo.android.viewmodules.MedicineOnbordingModule;
import de.selvivo.android.viewmodules.SettingsModule;
import de.selvivo.android.viewmodules.SingleHomeModule;
import de.selvivo.android.viewmodules.SubscribedUserModule;
import de.selvivo.android.viewmodules.SubscriptionModule;
import de.selvivo.android.viewmodules.UnlockContentModule;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings across the whole class; removing it changes only what
 * the build reports, not runtime behaviour.
 */
@SuppressWarnings({
      "unchecked",
      "rawtypes"
})
public final class CorporateMediator_MembersInjector implements MembersInjector<CorporateMediator> {
    // Providers are stored, not their values: get() runs again on every injectMembers call, so
    // whether two mediators share one module instance depends on how each provider is scoped.
    private final Provider<AuthenticationModule> authenticationModuleProvider;

    private final Provider<SingleHomeModule> singleHomeModuleProvider;

    // Typed as MedicineOnbordingModule, so the onbordingModule field on CorporateMediator must
    // accept that type or one of its supertypes.
    private final Provider<MedicineOnbordingModule> onbordingModuleProvider;

    private final Provider<MedicalCourseLevelModule> medicalCourseModuleProvider;

    private final Provider<MedicalLectureModule> medicalLectureModuleProvider;

    private final Provider<SettingsModule> settingsModuleProvider;

    private final Provider<SubscriptionModule> subscriptionModuleProvider;

    private final Provider<SubscribedUserModule> subscribedUserModuleProvider;

    // The shared-preferences wrapper is injected like any module; this class does nothing else
    // with it.
    private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

    // Supplies the SelvivoApplication instance itself, which the mediator can use as the context
    // for starting activities.
    private final Provider<SelvivoApplication> applicationProvider;

    // Typed as MedicalConfirmationModule, not the ConfirmationModule type used by EruditeMediator,
    // so the two mediators get different confirmation screens.
    private final Provider<MedicalConfirmationModule> confirmationModuleProvider;

    private final Provider<MedicalSearchModule> medicalSearchModuleProvider;

    private final Provider<UnlockContentModule> unlockContentModuleProvider;

    private final Provider<BookmatcherBookPageModule> bookPageModuleProvider;

    private final Provider<LogoutModule> logoutModuleProvider;

    private final Provider<BookmarkListModule> bookmarkListModuleProvider;

    private final Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider;

    // Analytics tracker; it is the last provider stored and the last field injected.
    private final Provider<FirebaseAnalyticsTracker> trackerProvider;

    // Only stores the eighteen references, with no null checks; a null provider is not noticed
    // here and fails with a NullPointerException only when injectMembers calls get() on it.
    public CorporateMediator_MembersInjector(
        Provider<AuthenticationModule> authenticationModuleProvider,
        Provider<SingleHomeModule> singleHomeModuleProvider,
        Provider<MedicineOnbordingModule> onbordingModuleProvider,
        Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
        Provider<MedicalLectureModule> medicalLectureModuleProvider,
        Provider<SettingsModule> settingsModuleProvider,
        Provider<SubscriptionModule> subscriptionModuleProvider,
        Provider<SubscribedUserModule> subscribedUserModuleProvider,
        Provider<AppSharedPreferences> appSharedPreferencesProvider,
        Provider<SelvivoApplication> applicationProvider,
        Provider<MedicalConfirmationModule> confirmationModuleProvider,
        Provider<MedicalSearchModule> medicalSearchModuleProvider,
        Provider<UnlockContentModule> unlockContentModuleProvider,
        Provider<BookmatcherBookPageModule> bookPageModuleProvider,
        Provider<LogoutModule> logoutModuleProvider,
        Provider<BookmarkListModule> bookmarkListModuleProvider,
        Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
        Provider<FirebaseAnalyticsTracker> trackerProvider) {
        this.authenticationModuleProvider = authenticationModuleProvider;
        this.singleHomeModuleProvider = singleHomeModuleProvider;
        this.onbordingModuleProvider = onbordingModuleProvider;
        this.medicalCourseModuleProvider = medicalCourseModuleProvider;
        this.medicalLectureModuleProvider = medicalLectureModuleProvider;
        this.settingsModuleProvider = settingsModuleProvider;
        this.subscriptionModuleProvider = subscriptionModuleProvider;
        this.subscribedUserModuleProvider = subscribedUserModuleProvider;
        this.appSharedPreferencesProvider = appSharedPreferencesProvider;
        this.applicationProvider = applicationProvider;
        this.confirmationModuleProvider = confirmationModuleProvider;
        this.medicalSearchModuleProvider = medicalSearchModuleProvider;
        this.unlockContentModuleProvider = unlockContentModuleProvider;
        this.bookPageModuleProvider = bookPageModuleProvider;
        this.logoutModuleProvider = logoutModuleProvider;
        this.bookmarkListModuleProvider = bookmarkListModuleProvider;
        this.freeTrialOnDemandModuleProvider = freeTrialOnDemandModuleProvider;
        this.trackerProvider = trackerProvider;
    }

    // Static entry point that forwards its arguments in the same positional order to the
    // constructor; every parameter has a different type argument, so passing two providers in
    // swapped positions does not compile.
    public static MembersInjector<CorporateMediator> create(
        Provider<AuthenticationModule> authenticationModuleProvider,
        Provider<SingleHomeModule> singleHomeModuleProvider,
        Provider<MedicineOnbordingModule> onbordingModuleProvider,
        Provider<MedicalCourseLevelModule> medicalCourseModuleProvider,
        Provider<MedicalLectureModule> medicalLectureModuleProvider,
        Provider<SettingsModule> settingsModuleProvider,
        Provider<SubscriptionModule> subscriptionModuleProvider,
        Provider<SubscribedUserModule> subscribedUserModuleProvider,
        Provider<AppSharedPreferences> appSharedPreferencesProvider,
        Provider<SelvivoApplication> applicationProvider,
        Provider<MedicalConfirmationModule> confirmationModuleProvider,
        Provider<MedicalSearchModule> medicalSearchModuleProvider,
        Provider<UnlockContentModule> unlockContentModuleProvider,
        Provider<BookmatcherBookPageModule> bookPageModuleProvider,
        Provider<LogoutModule> logoutModuleProvider,
        Provider<BookmarkListModule> bookmarkListModuleProvider,
        Provider<FreeTrialOnDemandModule> freeTrialOnDemandModuleProvider,
        Provider<FirebaseAnalyticsTracker> trackerProvider) {
        return new CorporateMediator_MembersInjector(authenticationModuleProvider, singleHomeModuleProvider, onbordingModuleProvider, medicalCourseModuleProvider, medicalLectureModuleProvider, settingsModuleProvider, subscriptionModuleProvider, subscribedUserModuleProvider, appSharedPreferencesProvider, applicationProvider, confirmationModuleProvider, medicalSearchModuleProvider, unlockContentModuleProvider, bookPageModuleProvider, logoutModuleProvider, bookmarkListModuleProvider, freeTrialOnDemandModuleProvider, trackerProvider);
    }

    // Each provider's get() is evaluated before its field is written, one field at a time; if a
    // provider throws partway through, the fields before it stay set and the later ones keep
    // whatever value they had.
    @Override
    public void injectMembers(CorporateMediator instance) {
        // A null instance is only detected after authenticationModuleProvider.get() has already
        // run, when the first static injector dereferences it and throws a NullPointerException.
        injectAuthenticationModule(instance, authenticationModuleProvider.get());
        injectSingleHomeModule(instance, singleHomeModuleProvider.get());
        injectOnbordingModule(instance, onbordingModuleProvider.get());
        injectMedicalCourseModule(instance, medicalCourseModuleProvider.get());
        injectMedicalLectureModule(instance, medicalLectureModuleProvider.get());
        injectSettingsModule(instance, settingsModuleProvider.get());
        injectSubscriptionModule(instance, subscriptionModuleProvider.get());
        injectSubscribedUserModule(instance, subscribedUserModuleProvider.get());
        injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectConfirmationModule(instance, confirmationModuleProvider.get());
        injectMedicalSearchModule(instance, medicalSearchModuleProvider.get());
        injectUnlockContentModule(instance, unlockContentModuleProvider.get());
        injectBookPageModule(instance, bookPageModuleProvider.get());
        injectLogoutModule(instance, logoutModuleProvider.get());
        injectBookmarkListModule(instance, bookmarkListModuleProvider.get());
        injectFreeTrialOnDemandModule(instance, freeTrialOnDemandModuleProvider.get());
        injectTracker(instance, trackerProvider.get());
    }

    // Writes the field directly rather than calling a setter, so CorporateMediator's injected
    // fields must be visible from this package and must not be private.
    public static void injectAuthenticationModule(CorporateMediator instance,
        AuthenticationModule authenticationModule) {
        instance.authenticationModule = authenticationModule;
    }

    // Same direct-assignment pattern as the other injectors: no validation, so a null module is
    // stored as null.
    public static void injectSingleHomeModule(CorporateMediator instance,
        SingleHomeModule singleHomeModule) {
        instance.singleHomeModule = singleHomeModule;
    }

    public static void injectOnbordingModule(CorporateMediator instance,
        MedicineOnbordingModule onbordingModule) {
        instance.onbordingModule = onbordingModule;
    }

    public static void injectMedicalCourseModule(CorporateMediator instance,
        MedicalCourseLevelModule medicalCourseModule) {
        instance.medicalCourseModule = medicalCourseModule;
    }

    public static void injectMedicalLectureModule(CorporateMediator instance,
        MedicalLectureModule medicalLectureModule) {
        instance.medicalLectureModule = medicalLectureModule;
    }

    public static void injectSettingsModule(CorporateMediator instance,
        SettingsModule settingsModule) {
        instance.settingsModule = settingsModule;
    }

    public static void injectSubscriptionModule(CorporateMediator instance,
        SubscriptionModule subscriptionModule) {
        instance.subscriptionModule = subscriptionModule;
    }

    public static void injectSubscribedUserModule(CorporateMediator instance,
        SubscribedUserModule subscribedUserModule) {
        instance.subscribedUserModule = subscribedUserModule;
    }

    public static void injectAppSharedPreferences(CorporateMediator instance,
        AppSharedPreferences appSharedPreferences) {
        instance.appSharedPreferences = appSharedPreferences;
    }

    // Takes the concrete SelvivoApplication type, not a plain Context, so the mediator's
    // application field is typed to match.
    public static void injectApplication(CorporateMediator instance, SelvivoApplication application) {
        instance.application = application;
    }

    // Stores the MedicalConfirmationModule that the confirmation provider supplied.
    public static void injectConfirmationModule(CorporateMediator instance,
        MedicalConfirmationModule confirmationModule) {
        instance.confirmationModule = confirmationModule;
    }

    public static void injectMedicalSearchModule(CorporateMediator instance,
        MedicalSearchModule medicalSearchModule) {
        instance.medicalSearchModule = medicalSearchModule;
    }

    public static void injectUnlockContentModule(CorporateMediator instance,
        UnlockContentModule unlockContentModule) {
        instance.unlockContentModule = unlockContentModule;
    }

    public static void injectBookPageModule(CorporateMediator instance,
        BookmatcherBookPageModule bookPageModule) {
        instance.bookPageModule = bookPageModule;
    }

    // Sets the logout module that the mediator uses to open its logout screen.
    public static void injectLogoutModule(CorporateMediator instance, LogoutModule logoutModule) {
        instance.logoutModule = logoutModule;
    }

    public static void injectBookmarkListModule(CorporateMediator instance,
        BookmarkListModule bookmarkListModule) {
        instance.bookmarkListModule = bookmarkListModule;
    }

    public static void injectFreeTrialOnDemandModule(CorporateMediator instance,
        FreeTrialOnDemandModule freeTrialOnDemandModule) {
        instance.freeTrialOnDemandModule = freeTrialOnDemandModule;
    }

    // Last injector called by injectMembers, so the tracker field is the final field to be filled
    // on the instance.
    public static void injectTracker(CorporateMediator instance, FirebaseAnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
