/*
 * Supplies the BillingDataSource. get() first pulls a RequestQueue from the stored provider, then
 * has the module wrap it in a new BillingRepository, with Preconditions turning a null result into
 * NullPointerException.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;

import javax.inject.Provider;

public final class AppModule_ProvideBillingRepositoryFactory implements Factory<BillingDataSource> {

  private final AppModule module;

  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_ProvideBillingRepositoryFactory(AppModule module,
      Provider<RequestQueue> requestQueueProvider) {

    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public BillingDataSource get() {

    // This factory holds no instance, so each call reaches the module again; any single-instance
    // behaviour has to come from whatever wraps it.
    return provideBillingRepository(module, requestQueueProvider.get());
  }

  public static AppModule_ProvideBillingRepositoryFactory create(AppModule module,
      Provider<RequestQueue> requestQueueProvider) {

    return new AppModule_ProvideBillingRepositoryFactory(module, requestQueueProvider);
  }

  public static BillingDataSource provideBillingRepository(AppModule instance,
      RequestQueue requestQueue) {

    return Preconditions.checkNotNull(instance.provideBillingRepository(requestQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
