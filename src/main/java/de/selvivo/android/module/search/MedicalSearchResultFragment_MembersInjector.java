/*
 * Fills the dependency fields of a MedicalSearchResultFragment from eleven providers. The
 * constructor or create() stores the providers. Each injectMembers call then asks every provider
 * for a value, in a fixed order. The first three values go to the base-fragment injector for the
 * fields that BaseAppFragment declares. The other eight are written into the fragment's own fields
 * through the static inject methods of this class. These setters assign package-visible fields
 * directly, so the fragment must stay in this package.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

public final class MedicalSearchResultFragment_MembersInjector implements MembersInjector<MedicalSearchResultFragment> {
  /**
   * UIMessagesHandler, SelvivoApplication and AppSharedPreferences each have two providers. The
   * first of each pair fills the base-fragment field, and the second fills the fragment's own
   * field of the same kind.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider2;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Whether titles and tabImages share one list across fragments depends on how the provider is
   * bound, because the list is stored as returned.
   */
  private final Provider<List<String>> titlesProvider;

  private final Provider<List<Integer>> tabImagesProvider;

  private final Provider<PagerUtils> pagerUtilsProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Parameter order must match create() and the order injectMembers reads the providers. Swapping
   * two providers of the same type, such as the two SelvivoApplication ones, would still compile.
   */
  public MedicalSearchResultFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.uiMessagesHandlerProvider2 = uiMessagesHandlerProvider2;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.titlesProvider = titlesProvider;
    this.tabImagesProvider = tabImagesProvider;
    this.pagerUtilsProvider = pagerUtilsProvider;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  /**
   * Passes the providers straight to the constructor in the same order and returns the injector
   * under its interface type.
   */
  public static MembersInjector<MedicalSearchResultFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<UIMessagesHandler> uiMessagesHandlerProvider2,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<List<String>> titlesProvider,
      Provider<List<Integer>> tabImagesProvider,
      Provider<PagerUtils> pagerUtilsProvider,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MedicalSearchResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, uiMessagesHandlerProvider2, moduleMediatorProvider, applicationProvider2, titlesProvider, tabImagesProvider, pagerUtilsProvider, bundleProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MedicalSearchResultFragment instance) {
    // get() is called once per provider on every injection, top to bottom. If a provider throws,
    // the fields that come after it stay unset.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // From here on the values go to fields declared on MedicalSearchResultFragment itself, not to
    // those of the base fragment.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider2.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectTitles(instance, titlesProvider.get());
    injectTabImages(instance, tabImagesProvider.get());
    injectPagerUtils(instance, pagerUtilsProvider.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * None of these setters check for null, so a null from a provider is stored as it is. They are
   * static, so they can be used without an injector instance.
   */
  public static void injectUiMessagesHandler(MedicalSearchResultFragment instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }

  /**
   * moduleMediator is the only field set here that carries a qualifier.
   */
  @Named("medicine")
  public static void injectModuleMediator(MedicalSearchResultFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(MedicalSearchResultFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The list reference is stored without copying, so any later change to it by the provider side
   * shows up in the fragment.
   */
  public static void injectTitles(MedicalSearchResultFragment instance, List<String> titles) {
    instance.titles = titles;
  }

  public static void injectTabImages(MedicalSearchResultFragment instance,
      List<Integer> tabImages) {
    instance.tabImages = tabImages;
  }

  public static void injectPagerUtils(MedicalSearchResultFragment instance,
      PagerUtils pagerUtils) {
    instance.pagerUtils = pagerUtils;
  }

  public static void injectBundle(MedicalSearchResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(MedicalSearchResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
