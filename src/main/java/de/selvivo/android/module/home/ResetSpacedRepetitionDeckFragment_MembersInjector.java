package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * This covers the fields of BaseAppFragment as well as this class's own, so a single injectMembers
 * call leaves no injected field null.
 */
public final class ResetSpacedRepetitionDeckFragment_MembersInjector
    implements MembersInjector<ResetSpacedRepetitionDeckFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * Both application providers supply the same type, but they go to different fields. This one
   * sets the field declared in BaseAppFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * This provider sets the application field declared in this class.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public ResetSpacedRepetitionDeckFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<ResetSpacedRepetitionDeckFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new ResetSpacedRepetitionDeckFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2,
        moduleMediatorProvider);
  }

  @Override
  public void injectMembers(ResetSpacedRepetitionDeckFragment instance) {
    // The base class fields are assigned before this class's own, the same order the factory uses.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * This method assigns only this class's application field and leaves the BaseAppFragment field
   * untouched.
   */
  public static void injectApplication(
      ResetSpacedRepetitionDeckFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Named("medicine")
  public static void injectModuleMediator(
      ResetSpacedRepetitionDeckFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
