/*
 * Fills a LectureListSearchResultFragment's injected fields from Dagger providers. injectMembers
 * first sets the three base-class fields through BaseAppFragment_MembersInjector, then the
 * fragment's own four fields through the static inject methods, calling get on each provider once
 * per injection. The fragment requests injection in onCreateView through its application's
 * component, so these fields are unset before that call.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class LectureListSearchResultFragment_MembersInjector implements MembersInjector<LectureListSearchResultFragment> {
  /**
   * Providers are kept instead of values, so each injection receives whatever instance the binding
   * supplies at that moment.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the mediator bound under the medicine name, matching the qualifier on the fragment's
   * field.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * A second SelvivoApplication provider exists because the base class and this fragment each
   * declare their own application field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * Parameter order matters: the first three providers feed the base-class fields and the
   * remaining four feed the fragment's own fields. create passes them through in this same order.
   */
  public LectureListSearchResultFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Bundle> bundleProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Static factory through which the component obtains this injector; its parameter order is
   * identical to the constructor's.
   */
  public static MembersInjector<LectureListSearchResultFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<Bundle> bundleProvider) {
    return new LectureListSearchResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, appSharedPreferencesProvider, bundleProvider);
  }

  @Override
  public void injectMembers(LectureListSearchResultFragment instance) {
    // Base-class fields are set before subclass fields, following the class hierarchy from top to
    // bottom.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    // Uses the second provider for the fragment's own application field; the base class's field of
    // the same type was set above.
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectBundle(instance, bundleProvider.get());
  }

  /**
   * Assigns straight to the package-private field, which is why this helper sits in the fragment's
   * package. The annotation records the qualifier the value was bound with.
   */
  @Named("medicine")
  public static void injectModuleMediator(LectureListSearchResultFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(LectureListSearchResultFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(LectureListSearchResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectBundle(LectureListSearchResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }
}
