/*
 * Sets the injected fields of an already created ResetSpacedRepetitionDeskFragment from four
 * providers. injectMembers passes the three base-fragment values to
 * BaseAppFragment_MembersInjector. It then sets the fragment's own application field through the
 * static injectApplication, which ResetSpacedRepetitionDeskFragment_Factory also calls.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ResetSpacedRepetitionDeskFragment_MembersInjector
    implements MembersInjector<ResetSpacedRepetitionDeskFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Only stores the providers; no value is resolved until injectMembers runs.
   */
  public ResetSpacedRepetitionDeskFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * The arguments go to the constructor in the same order, so applicationProvider and
   * applicationProvider2 must not be swapped by callers.
   */
  public static MembersInjector<ResetSpacedRepetitionDeskFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new ResetSpacedRepetitionDeskFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  @Override
  public void injectMembers(ResetSpacedRepetitionDeskFragment instance) {
    // Base class fields first, then the subclass field. Two separate SelvivoApplication providers
    // are called, one per field.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Static so the factory can set this field without an injector instance. It only assigns, so a
   * null application is stored as is.
   */
  public static void injectApplication(ResetSpacedRepetitionDeskFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
