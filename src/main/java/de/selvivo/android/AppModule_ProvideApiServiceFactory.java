/*
 * Adapts AppModule.provideApiService to Dagger's Factory interface. get() asks the module each
 * time and keeps no queue of its own, and the static helper turns a null result into a
 * NullPointerException with the message shown.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApiServiceFactory implements Factory<RequestQueue> {

  private final AppModule module;

  public AppModule_ProvideApiServiceFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public RequestQueue get() {

    return provideApiService(module);
  }

  public static AppModule_ProvideApiServiceFactory create(AppModule module) {

    return new AppModule_ProvideApiServiceFactory(module);
  }

  public static RequestQueue provideApiService(AppModule instance) {

    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
