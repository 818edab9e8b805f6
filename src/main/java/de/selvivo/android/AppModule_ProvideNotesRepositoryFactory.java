/*
 * Builds the NotesDataSource. get fetches a RequestQueue from its provider and passes it to the
 * module through provideNotesRepository, which throws NullPointerException if the module returns
 * null.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import javax.inject.Provider;

public final class AppModule_ProvideNotesRepositoryFactory implements Factory<NotesDataSource> {
  private final AppModule module;
  /**
   * Held as a Provider, so the request queue is resolved on each get call rather than at
   * construction.
   */
  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_ProvideNotesRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public NotesDataSource get() {
    return provideNotesRepository(module, requestQueueProvider.get());
  }

  public static AppModule_ProvideNotesRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider) {
    return new AppModule_ProvideNotesRepositoryFactory(module, requestQueueProvider);
  }

  public static NotesDataSource provideNotesRepository(AppModule instance, RequestQueue requestQueue) {
    // Callers that already hold a queue can use this static method directly and skip the factory.
    return Preconditions.checkNotNull(instance.provideNotesRepository(requestQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
