/*
 * Wraps AppModule.provideChartManager as a Factory; since neither this class nor the module method
 * caches, every get() returns a new ChartManager, and the static helper rejects null with
 * NullPointerException.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.utils.ChartManager;

public final class AppModule_ProvideChartManagerFactory implements Factory<ChartManager> {

  private final AppModule module;

  public AppModule_ProvideChartManagerFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public ChartManager get() {

    return provideChartManager(module);
  }

  public static AppModule_ProvideChartManagerFactory create(AppModule module) {

    return new AppModule_ProvideChartManagerFactory(module);
  }

  public static ChartManager provideChartManager(AppModule instance) {

    return Preconditions.checkNotNull(instance.provideChartManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
