/*
 * Fills a QuizOverviewFragment's chart manager and repository from two stored providers, chart
 * manager first. Each injectMembers call asks both providers again, so injecting the same fragment
 * twice overwrites both fields with whatever the providers return at that time.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.utils.ChartManager;

import javax.inject.Provider;

public final class QuizOverviewFragment_MembersInjector implements MembersInjector<QuizOverviewFragment> {
  private final Provider<ChartManager> chartManagerProvider;

  private final Provider<LectureDataSource> repositoryProvider;

  public QuizOverviewFragment_MembersInjector(Provider<ChartManager> chartManagerProvider,
      Provider<LectureDataSource> repositoryProvider) {
    this.chartManagerProvider = chartManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QuizOverviewFragment> create(
      Provider<ChartManager> chartManagerProvider,
      Provider<LectureDataSource> repositoryProvider) {
    return new QuizOverviewFragment_MembersInjector(chartManagerProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(QuizOverviewFragment instance) {
    // If chartManagerProvider.get throws, the repository provider is never asked and that field
    // stays as it was.
    injectChartManager(instance, chartManagerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectChartManager(QuizOverviewFragment instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }

  public static void injectRepository(QuizOverviewFragment instance,
      LectureDataSource repository) {
    // Direct field write with no checks; a null instance throws NullPointerException.
    instance.repository = repository;
  }
}
