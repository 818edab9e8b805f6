/*
 * Supplies an ExamSummaryCategoryCardAdapter with its ChartManager. Each injectMembers call
 * fetches one ChartManager from the provider and hands it to injectChartManager. That method
 * assigns the package-visible chartManager field directly and can also be used on its own with any
 * ChartManager in hand.
 */
package de.selvivo.android.module.qbank.adapter;

import dagger.MembersInjector;

import de.selvivo.android.utils.ChartManager;

import javax.inject.Provider;

public final class ExamSummaryCategoryCardAdapter_MembersInjector
    implements MembersInjector<ExamSummaryCategoryCardAdapter> {
  private final Provider<ChartManager> chartManagerProvider;

  public ExamSummaryCategoryCardAdapter_MembersInjector(
      Provider<ChartManager> chartManagerProvider) {
    this.chartManagerProvider = chartManagerProvider;
  }

  public static MembersInjector<ExamSummaryCategoryCardAdapter> create(
      Provider<ChartManager> chartManagerProvider) {
    return new ExamSummaryCategoryCardAdapter_MembersInjector(chartManagerProvider);
  }

  @Override
  public void injectMembers(ExamSummaryCategoryCardAdapter instance) {
    injectChartManager(instance, chartManagerProvider.get());
  }

  public static void injectChartManager(ExamSummaryCategoryCardAdapter instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }
}
