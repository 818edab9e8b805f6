/*
 * Supplies EmptyHomeFragment instances for dependency injection: get() creates the fragment
 * through newInstance() and then fills its fields from four providers. The three base-class fields
 * are set through BaseAppFragment_MembersInjector before the fragment's own application field is
 * set through EmptyHomeFragment_MembersInjector. Each get() call asks every provider again, so
 * whether two fragments share a handler or preferences object depends on the providers passed to
 * create().
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Builds an EmptyHomeFragment with its no-argument constructor and then sets its fields. It keeps
 * two SelvivoApplication providers because the base class and this class each have their own
 * application field.
 */
public final class EmptyHomeFragment_Factory implements Factory<EmptyHomeFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  public EmptyHomeFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public EmptyHomeFragment get() {
    EmptyHomeFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The two application fields are filled from separate providers, so they hold the same object
    // only if those two providers return it.
    EmptyHomeFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. The two SelvivoApplication providers share a type, so
   * swapping their arguments compiles without error but writes each value into the other field.
   */
  public static EmptyHomeFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new EmptyHomeFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  /**
   * Constructs the fragment without setting any fields; a caller using this directly has to inject
   * the members itself, for example through EmptyHomeFragment_MembersInjector.
   */
  public static EmptyHomeFragment newInstance() {
    return new EmptyHomeFragment();
  }
}
