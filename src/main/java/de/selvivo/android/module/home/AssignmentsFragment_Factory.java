/*
 * Dagger factory that builds an AssignmentsFragment with all of its dependencies filled in. get
 * creates the instance through the no-argument constructor, then injects the three base-class
 * fields through BaseAppFragment_MembersInjector, and then the fragment's own application and
 * preferences fields. Two providers each exist for application and preferences because both the
 * base class and the fragment declare such fields. Base-class fields are always set before
 * subclass fields.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class AssignmentsFragment_Factory implements Factory<AssignmentsFragment> {
  /**
   * The first three providers feed the base-class fields; the ones ending in 2 feed
   * AssignmentsFragment's own fields.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  public AssignmentsFragment_Factory(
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
   * Each call returns a new fragment and asks every provider again.
   */
  @Override
  public AssignmentsFragment get() {
    AssignmentsFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AssignmentsFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    AssignmentsFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
    return instance;
  }

  /**
   * The arguments must come in the same order as the constructor's, with base-class providers
   * first.
   */
  public static AssignmentsFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2) {
    return new AssignmentsFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2);
  }

  public static AssignmentsFragment newInstance() {
    return new AssignmentsFragment();
  }
}
