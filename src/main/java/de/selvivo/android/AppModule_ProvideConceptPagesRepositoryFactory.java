/*
 * Creates the ConceptPagesDataSource from the module. The RequestQueue provider given at
 * construction is asked for a queue on every get(), and that queue is handed to
 * AppModule.provideConceptPagesRepository through the static helper.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource;

import javax.inject.Provider;

public final class AppModule_ProvideConceptPagesRepositoryFactory implements Factory<ConceptPagesDataSource> {

  private final AppModule module;

  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_ProvideConceptPagesRepositoryFactory(AppModule module,
      Provider<RequestQueue> requestQueueProvider) {

    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public ConceptPagesDataSource get() {

    return provideConceptPagesRepository(module, requestQueueProvider.get());
  }

  public static AppModule_ProvideConceptPagesRepositoryFactory create(AppModule module,
      Provider<RequestQueue> requestQueueProvider) {

    return new AppModule_ProvideConceptPagesRepositoryFactory(module, requestQueueProvider);
  }

  public static ConceptPagesDataSource provideConceptPagesRepository(AppModule instance,
      RequestQueue requestQueue) {

    // The check makes a null repository fail at creation with this message instead of surfacing
    // later as a null field in a consumer.
    return Preconditions.checkNotNull(instance.provideConceptPagesRepository(requestQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
