/*
 * Supplies a DiscoverSubportalsFragment with its dependencies under Dagger. Three providers feed
 * the fields handled by BaseAppFragment_MembersInjector, and a fourth feeds the fragment's own
 * application field through injectApplication below. injectMembers sets the base fields first and
 * this one last.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class DiscoverSubportalsFragment_MembersInjector implements MembersInjector<DiscoverSubportalsFragment> {
  /**
   * The constructor and create take the providers in the same order as these fields.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * The fragment declares its own application field, separate from the one
   * BaseAppFragment_MembersInjector fills, so it has its own provider. Both hold a
   * SelvivoApplication.
   */
  private final Provider<SelvivoApplication> fragmentApplicationProvider;

  /**
   * Two parameters share the type Provider<SelvivoApplication>, so swapping them still compiles;
   * only their position tells the base field from the fragment's own.
   */
  public DiscoverSubportalsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.fragmentApplicationProvider = fragmentApplicationProvider;
  }

  public static MembersInjector<DiscoverSubportalsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> fragmentApplicationProvider) {
    return new DiscoverSubportalsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, fragmentApplicationProvider);
  }

  @Override
  public void injectMembers(DiscoverSubportalsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Queried separately from applicationProvider, so the two application fields hold one object
    // only if that binding yields the same instance each time.
    injectApplication(instance, fragmentApplicationProvider.get());
  }

  /**
   * Static, so a caller in this package can set the field on an existing fragment without building
   * an injector.
   */
  public static void injectApplication(DiscoverSubportalsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
