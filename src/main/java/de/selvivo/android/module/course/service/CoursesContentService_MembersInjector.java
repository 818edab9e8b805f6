/*
 * Sets the moduleMediator field of a CoursesContentService from a Dagger provider. A value is
 * fetched on every injectMembers call, and the static method can set the field directly.
 */
package de.selvivo.android.module.course.service;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class CoursesContentService_MembersInjector implements MembersInjector<CoursesContentService> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public CoursesContentService_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<CoursesContentService> create(Provider<ModuleMediator> moduleMediatorProvider) {
    return new CoursesContentService_MembersInjector(moduleMediatorProvider);
  }

  @Override
  public void injectMembers(CoursesContentService instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * The "medicine" qualifier matches the field's own, so the mediator bound under that name is the
   * one supplied.
   */
  @Named("medicine")
  public static void injectModuleMediator(CoursesContentService instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
