/*
 * Sets the repository and application fields of a LectureViewModel from two stored providers. This
 * injector takes providers only, so the view model's fields stay unset until injectMembers is run
 * on that instance.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;

import javax.inject.Provider;

public final class LectureViewModel_MembersInjector implements MembersInjector<LectureViewModel> {
  private final Provider<LectureDataSource> repositoryProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public LectureViewModel_MembersInjector(Provider<LectureDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LectureViewModel> create(
      Provider<LectureDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new LectureViewModel_MembersInjector(repositoryProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LectureViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectRepository(LectureViewModel instance,
      LectureDataSource repository) {
    // Plain assignment with no checks; calling it again replaces the previous repository.
    instance.repository = repository;
  }

  public static void injectApplication(LectureViewModel instance,
      SelvivoApplication application) {
    // A null instance throws NullPointerException; a null application is stored as given.
    instance.application = application;
  }
}
