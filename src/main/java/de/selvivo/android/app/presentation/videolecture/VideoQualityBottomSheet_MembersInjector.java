/*
 * Gives a VideoQualityBottomSheet its LectureDataSource by asking the stored provider once per
 * injectMembers call and assigning the result to the sheet's repository field.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;

import javax.inject.Provider;

public final class VideoQualityBottomSheet_MembersInjector implements MembersInjector<VideoQualityBottomSheet> {
  private final Provider<LectureDataSource> repositoryProvider;

  public VideoQualityBottomSheet_MembersInjector(Provider<LectureDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VideoQualityBottomSheet> create(
      Provider<LectureDataSource> repositoryProvider) {
    return new VideoQualityBottomSheet_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VideoQualityBottomSheet instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(VideoQualityBottomSheet instance,
      LectureDataSource repository) {
    // Plain field write with no checks; injecting the same sheet again replaces the previous
    // repository.
    instance.repository = repository;
  }
}
