/*
 * Sets the injected fields of a NoScanResultsFragment from five providers. injectMembers first
 * fills three BaseAppFragment fields through that class's injector, then the application and
 * mediator fields declared on the fragment. Unlike the book page fragment's injector, there is no
 * second preferences provider, since this fragment declares no preferences field.
 */
package de.selvivo.android.module.bookmatcher;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class NoScanResultsFragment_MembersInjector
    implements MembersInjector<NoScanResultsFragment> {
  /**
   * Feeds the base class's UIMessagesHandler field.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * Feeds the BaseAppFragment application field, while applicationProvider2 feeds the fragment's
   * own application field.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Supplies the ModuleMediator qualified as "medicine".
   */
  private final Provider<ModuleMediator> mediatorProvider;

  /**
   * Two SelvivoApplication providers share a type, so argument order must match the fields. A
   * swap compiles unnoticed.
   */
  public NoScanResultsFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<NoScanResultsFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    // Arguments keep their order, so the caller's order decides which application field each
    // provider fills.
    return new NoScanResultsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, mediatorProvider);
  }

  @Override
  public void injectMembers(NoScanResultsFragment instance) {
    // The base class fields are filled first, each provider queried once per call.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Sets the field declared on the fragment, which stays apart from the base class application
    // field set above.
    injectApplication(instance, applicationProvider2.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectApplication(NoScanResultsFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectMediator(NoScanResultsFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }
}
