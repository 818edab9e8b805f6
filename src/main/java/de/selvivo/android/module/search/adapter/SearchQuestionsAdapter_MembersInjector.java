/*
 * Sets the adapter's moduleMediator field from one provider, calling get() once per injectMembers
 * call. The static injectModuleMediator writes the package-visible field directly and can be used
 * on its own.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class SearchQuestionsAdapter_MembersInjector implements MembersInjector<SearchQuestionsAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public SearchQuestionsAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<SearchQuestionsAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new SearchQuestionsAdapter_MembersInjector(moduleMediatorProvider);
  }

  /**
   * The "medicine" qualifier matches the one on the adapter's field, so the mediator comes from
   * that named binding.
   */
  @Named("medicine")
  public static void injectModuleMediator(SearchQuestionsAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Override
  public void injectMembers(SearchQuestionsAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }
}
