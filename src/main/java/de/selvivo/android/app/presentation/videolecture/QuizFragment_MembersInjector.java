/*
 * Gives a QuizFragment its LectureDataSource: the stored provider is asked once per injectMembers
 * call, and the result is assigned straight to the fragment's repository field.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;

import javax.inject.Provider;

public final class QuizFragment_MembersInjector implements MembersInjector<QuizFragment> {
  private final Provider<LectureDataSource> repositoryProvider;

  public QuizFragment_MembersInjector(Provider<LectureDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QuizFragment> create(
      Provider<LectureDataSource> repositoryProvider) {
    return new QuizFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(QuizFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(QuizFragment instance, LectureDataSource repository) {
    // The field is written directly, so it must stay non-private and visible from this package; a
    // null argument is stored unchanged.
    instance.repository = repository;
  }
}
