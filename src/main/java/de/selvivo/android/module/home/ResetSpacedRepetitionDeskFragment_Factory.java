/*
 * Creates a ResetSpacedRepetitionDeskFragment and fills its injected fields in one get() call, as
 * a Dagger Factory. get() builds the fragment with the no-argument constructor through
 * newInstance. It then sets the three base fields and the subclass application field in the same
 * order as ResetSpacedRepetitionDeskFragment_MembersInjector.injectMembers, reusing that class's
 * static injectApplication. Each get() returns a new fragment and calls every provider once.
 */
package de.selvivo.android.module.home;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class ResetSpacedRepetitionDeskFragment_Factory
    implements Factory<ResetSpacedRepetitionDeskFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the subclass's application field, while applicationProvider feeds the base class field
   * of the same type.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public ResetSpacedRepetitionDeskFragment_Factory(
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
  public ResetSpacedRepetitionDeskFragment get() {
    // A fresh fragment on every call; nothing is cached between get() calls.
    ResetSpacedRepetitionDeskFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    ResetSpacedRepetitionDeskFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    return instance;
  }

  /**
   * Same argument order as the constructor. The two SelvivoApplication providers share a type, so
   * a swap here is not caught at compile time.
   */
  public static ResetSpacedRepetitionDeskFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new ResetSpacedRepetitionDeskFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  /**
   * Public and static so a fragment can be made without any providers; its injected fields then
   * stay unset.
   */
  public static ResetSpacedRepetitionDeskFragment newInstance() {
    return new ResetSpacedRepetitionDeskFragment();
  }
}
