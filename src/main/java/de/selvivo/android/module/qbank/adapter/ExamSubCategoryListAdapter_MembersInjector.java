/*
 * Sets the adapter's ChartManager field from a provider when injectMembers is called. The static
 * injectChartManager writes the field directly, which works because the field is package-private
 * and this class shares its package.
 */
package de.selvivo.android.module.qbank.adapter;

import dagger.MembersInjector;

import de.selvivo.android.utils.ChartManager;

import javax.inject.Provider;

public final class ExamSubCategoryListAdapter_MembersInjector implements MembersInjector<ExamSubCategoryListAdapter> {
  private final Provider<ChartManager> chartManagerProvider;

  public ExamSubCategoryListAdapter_MembersInjector(Provider<ChartManager> chartManagerProvider) {
    this.chartManagerProvider = chartManagerProvider;
  }

  public static MembersInjector<ExamSubCategoryListAdapter> create(
      Provider<ChartManager> chartManagerProvider) {
    return new ExamSubCategoryListAdapter_MembersInjector(chartManagerProvider);
  }

  @Override
  public void injectMembers(ExamSubCategoryListAdapter instance) {
    // Asks the provider once for each injected instance.
    injectChartManager(instance, chartManagerProvider.get());
  }

  public static void injectChartManager(ExamSubCategoryListAdapter instance,
      ChartManager chartManager) {
    instance.chartManager = chartManager;
  }
}
