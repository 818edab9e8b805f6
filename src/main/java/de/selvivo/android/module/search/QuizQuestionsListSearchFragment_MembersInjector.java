/*
 * Fills the six injected fields of a QuizQuestionsListSearchFragment. Three values go to the
 * base-fragment injector, and three go to the fragment's moduleMediator, application and bundle
 * fields. The fragment starts this by calling inject on the app component in onCreateView. Each
 * injectMembers call asks every provider for a value again, in declaration order.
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

public final class QuizQuestionsListSearchFragment_MembersInjector implements MembersInjector<QuizQuestionsListSearchFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * The first SelvivoApplication provider fills the base-fragment field, and applicationProvider2
   * fills the fragment's own application field. The two have the same type, so swapping them would
   * still compile.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<Bundle> bundleProvider;

  public QuizQuestionsListSearchFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Forwards the providers to the constructor in the same order.
   */
  public static MembersInjector<QuizQuestionsListSearchFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider) {
    return new QuizQuestionsListSearchFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, bundleProvider);
  }

  @Override
  public void injectMembers(QuizQuestionsListSearchFragment instance) {
    // The base-class fields are set first, then the fragment's own fields. A provider that throws
    // leaves the fields after it unset.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectBundle(instance, bundleProvider.get());
  }

  /**
   * Matches the "medicine" qualifier on the fragment's moduleMediator field.
   */
  @Named("medicine")
  public static void injectModuleMediator(QuizQuestionsListSearchFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(QuizQuestionsListSearchFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * This injected Bundle goes to the bundle field. It is separate from the arguments bundle that
   * createInstance sets and initView reads.
   */
  public static void injectBundle(QuizQuestionsListSearchFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }
}
