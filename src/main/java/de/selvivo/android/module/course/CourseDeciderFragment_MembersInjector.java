/*
 * Sets CourseDeciderFragment's fields: first the three that BaseAppFragment declares, through that
 * class's static setters, then the fragment's own application field. Two SelvivoApplication
 * providers are kept because the parent and the subclass each have an application field, and both
 * are filled.
 */
package de.selvivo.android.module.course;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class CourseDeciderFragment_MembersInjector implements MembersInjector<CourseDeciderFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field, separate from the provider that feeds
   * BaseAppFragment's field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public CourseDeciderFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  public static MembersInjector<CourseDeciderFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new CourseDeciderFragment_MembersInjector(
        uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  /**
   * Static setter for the package-visible field, so this one field can be injected on its own.
   */
  public static void injectApplication(CourseDeciderFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(CourseDeciderFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The subclass field is set last, after all parent-class fields.
    injectApplication(instance, applicationProvider2.get());
  }
}
