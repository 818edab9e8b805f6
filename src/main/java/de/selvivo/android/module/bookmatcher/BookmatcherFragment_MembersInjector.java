/*
 * Injects dependencies into an existing BookmatcherFragment rather than creating one.
 * injectMembers pulls a value from each of six providers. It writes the base fragment's UI message
 * handler, application and preferences first, then the fragment's own application, preferences and
 * module mediator. The static inject methods write package-private fields directly and are also
 * called by BookmatcherFragment_Factory, so both paths set the same fields in the same way.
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

public final class BookmatcherFragment_MembersInjector implements MembersInjector<BookmatcherFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * applicationProvider2 and preferencesProvider2 feed the fragment's own fields. The unnumbered
   * providers feed the base class fields of the same types.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public BookmatcherFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only wraps it.
   */
  public static MembersInjector<BookmatcherFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new BookmatcherFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(BookmatcherFragment instance) {
    // The three base class fields are set through the base injector before the three subclass
    // fields below.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  public static void injectApplication(BookmatcherFragment instance,
      SelvivoApplication application) {
    // Assigns straight to the field, so the value is stored exactly as given.
    instance.application = application;
  }

  public static void injectPreferences(BookmatcherFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The "medicine" qualifier marks which ModuleMediator binding the component must supply for this
   * field; the method itself only assigns.
   */
  @Named("medicine")
  public static void injectModuleMediator(BookmatcherFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
