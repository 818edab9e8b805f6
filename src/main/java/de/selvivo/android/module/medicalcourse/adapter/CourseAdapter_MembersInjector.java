/*
 * Supplies a CourseAdapter's application, mediator and preferences fields. CourseAdapter's
 * constructor asks the application's component for this when an application context exists.
 * Construction, directly or through create, stores one provider for each of the three types.
 * injectMembers reads every provider once and hands each value to its static setter. Each setter
 * assigns one field of the adapter as given, including null.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseAdapter_MembersInjector implements MembersInjector<CourseAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public CourseAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CourseAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new CourseAdapter_MembersInjector(
        moduleMediatorProvider, applicationProvider, preferencesProvider);
  }

  /**
   * Runs in the order mediator, application, preferences. An exception from one provider stops the
   * rest, so later fields stay as they were.
   */
  @Override
  public void injectMembers(CourseAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectApplication(CourseAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * CourseAdapter declares its mediator field with the same "medicine" name.
   */
  @Named("medicine")
  public static void injectModuleMediator(CourseAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * This value must be non-null before any row is bound, because onBindViewHolder calls it
   * unconditionally.
   */
  public static void injectPreferences(CourseAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
