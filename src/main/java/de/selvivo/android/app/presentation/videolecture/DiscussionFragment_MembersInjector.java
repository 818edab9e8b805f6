/*
 * Supplies a DiscussionFragment with a ModuleMediator, a UserRepository and a LectureDataSource.
 * The three providers are kept from construction, and injectMembers pulls one value from each per
 * call in a fixed order. The static setters write the fragment's fields directly, so those fields
 * must stay reachable from this package.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;

import javax.inject.Named;
import javax.inject.Provider;

public final class DiscussionFragment_MembersInjector implements MembersInjector<DiscussionFragment> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<UserRepository> userDataSourceProvider;

  private final Provider<LectureDataSource> lectureDataSourceProvider;

  public DiscussionFragment_MembersInjector(Provider<ModuleMediator> moduleMediatorProvider,
      Provider<UserRepository> userDataSourceProvider,
      Provider<LectureDataSource> lectureDataSourceProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.lectureDataSourceProvider = lectureDataSourceProvider;
  }

  public static MembersInjector<DiscussionFragment> create(
      Provider<ModuleMediator> moduleMediatorProvider, Provider<UserRepository> userDataSourceProvider,
      Provider<LectureDataSource> lectureDataSourceProvider) {
    // Argument order must match the constructor; the three providers differ in type, so a mismatch
    // fails to compile rather than sending a value to the wrong field.
    return new DiscussionFragment_MembersInjector(moduleMediatorProvider, userDataSourceProvider, lectureDataSourceProvider);
  }

  @Override
  public void injectMembers(DiscussionFragment instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectLectureDataSource(instance, lectureDataSourceProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(DiscussionFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectUserDataSource(DiscussionFragment instance, UserRepository userDataSource) {
    // No null check: a null userDataSource is stored as given, while a null instance throws
    // NullPointerException.
    instance.userDataSource = userDataSource;
  }

  public static void injectLectureDataSource(DiscussionFragment instance,
      LectureDataSource lectureDataSource) {
    instance.lectureDataSource = lectureDataSource;
  }
}
