/*
 * Gives Dagger the module's DownloadManager. get calls provideDownloadService, whose static form
 * lets a module's value be obtained without creating the factory.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDownloadServiceFactory implements Factory<DownloadManager> {
  private final AppModule module;

  public AppModule_ProvideDownloadServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadService(module);
  }

  public static AppModule_ProvideDownloadServiceFactory create(AppModule module) {
    return new AppModule_ProvideDownloadServiceFactory(module);
  }

  public static DownloadManager provideDownloadService(AppModule instance) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideDownloadService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
