/*
 * Sets the two injected fields of an Exoplayer, the application and the shared preferences, from
 * providers held since construction. Those fields are package-private, so this class sits in the
 * same package to write them directly.
 */
package de.selvivo.android.module.lecture.player;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class Exoplayer_MembersInjector implements MembersInjector<Exoplayer> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public Exoplayer_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<Exoplayer> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new Exoplayer_MembersInjector(applicationProvider, preferencesProvider);
  }

  /**
   * Each call asks both providers anew, so whether instances are shared depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(Exoplayer instance) {
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These static setters let a caller assign one field without building an injector; nothing here
   * checks for null.
   */
  public static void injectApplication(
      Exoplayer instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(
      Exoplayer instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
