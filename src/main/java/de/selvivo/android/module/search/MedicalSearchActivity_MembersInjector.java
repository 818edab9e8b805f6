/*
 * Injects a MedicalSearchActivity by delegating to the static inject methods of two other
 * injectors. Five fields are set through RequestedOrientationActivity_MembersInjector and two more
 * through MenuOptionsActivity_MembersInjector. One provider is held per field, and injectMembers
 * calls get() on each in a fixed order: first the RequestedOrientationActivity fields, then the
 * MenuOptionsActivity ones. The activity must be accepted as the instance argument of both
 * injectors' methods.
 */
package de.selvivo.android.module.search;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.settings.MenuOptionsActivity_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class MedicalSearchActivity_MembersInjector implements MembersInjector<MedicalSearchActivity> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Kept apart from moduleMediatorProvider and read only in the MenuOptionsActivity step, so the
   * two ModuleMediator injections can be fed by different providers.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider2;

  /**
   * Read only in the MenuOptionsActivity step; kept apart from applicationProvider for the same
   * reason.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * The argument order must match the use in injectMembers. The two ModuleMediator providers and
   * the two SelvivoApplication providers share a type, so swapping them still compiles.
   */
  public MedicalSearchActivity_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationDownloadManagerProvider = applicationDownloadManagerProvider;
    this.moduleMediatorProvider2 = moduleMediatorProvider2;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and adds no logic.
   */
  public static MembersInjector<MedicalSearchActivity> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ApplicationDownloadManager> applicationDownloadManagerProvider,
      Provider<ModuleMediator> moduleMediatorProvider2,
      Provider<SelvivoApplication> applicationProvider2) {
    return new MedicalSearchActivity_MembersInjector(applicationProvider, moduleMediatorProvider, preferencesProvider, sharedPreferencesProvider, applicationDownloadManagerProvider, moduleMediatorProvider2, applicationProvider2);
  }

  @Override
  public void injectMembers(MedicalSearchActivity instance) {
    // Each get() runs at injection time, so every injectMembers call may receive new instances,
    // depending on each provider's scope.
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, applicationProvider.get());
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    // These last two calls read only moduleMediatorProvider2 and applicationProvider2, never the
    // first pair.
    MenuOptionsActivity_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider2.get());
    MenuOptionsActivity_MembersInjector.injectApplication(instance, applicationProvider2.get());
  }
}
