/*
 * Fills the chartManager field of an ExamCategoryListAdapter. injectMembers asks the ChartManager
 * provider for an instance on every call and passes it to the static injectChartManager. That
 * setter writes the field directly, so the field must be visible from this package, and callers
 * can use it without an injector.
 */
package de.selvivo.android.module.qbank.adapter;

import dagger.MembersInjector;

import de.selvivo.android.utils.ChartManager;

import javax.inject.Provider;

public final class ExamCategoryListAdapter_MembersInjector
    implements MembersInjector<ExamCategoryListAdapter> {
  private final Provider<ChartManager> chartManagerProvider;

  public ExamCategoryListAdapter_MembersInjector(Provider<ChartManager> chartManagerProvider) {
    this.chartManagerProvider = chartManagerProvider;
  }

  public static MembersInjector<ExamCategoryListAdapter> create(
      Provider<ChartManager> chartManagerProvider) {
    return new ExamCategoryListAdapter_MembersInjector(chartManagerProvider);
  }

  @Override
  public void injectMembers(ExamCategoryListAdapter instance) {
    injectChartManager(instance, chartManagerProvider.get());
  }

  public static void injectChartManager(ExamCategoryListAdapter instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }
}
