/*
 * Builds the AssignmentDataSource for the graph. The RequestQueue provider is stored at
 * construction but resolved only inside get(), and the queue it yields is passed through the
 * static helper to AppModule.provideAssignmentRepository. A null repository is rejected with
 * NullPointerException.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;

import javax.inject.Provider;

public final class AppModule_ProvideAssignmentRepositoryFactory implements Factory<AssignmentDataSource> {

  private final AppModule module;

  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_ProvideAssignmentRepositoryFactory(AppModule module,
      Provider<RequestQueue> requestQueueProvider) {

    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public AssignmentDataSource get() {

    // Fetching the queue here rather than in the constructor lets the provider's own scoping
    // decide whether the same queue returns on each call.
    return provideAssignmentRepository(module, requestQueueProvider.get());
  }

  public static AppModule_ProvideAssignmentRepositoryFactory create(AppModule module,
      Provider<RequestQueue> requestQueueProvider) {

    return new AppModule_ProvideAssignmentRepositoryFactory(module, requestQueueProvider);
  }

  public static AssignmentDataSource provideAssignmentRepository(AppModule instance,
      RequestQueue requestQueue) {

    return Preconditions.checkNotNull(instance.provideAssignmentRepository(requestQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
