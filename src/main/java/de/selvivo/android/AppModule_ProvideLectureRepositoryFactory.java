/*
 * Produces the LectureDataSource. get takes the current RequestQueue from its provider and passes
 * it, with the module, to the static provideLectureRepository. That method calls the module and
 * rejects a null result with NullPointerException.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import javax.inject.Provider;

public final class AppModule_ProvideLectureRepositoryFactory implements Factory<LectureDataSource> {
  private final AppModule module;
  /**
   * Held as a Provider, so the queue is obtained at each get and not when the factory is built.
   */
  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_ProvideLectureRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public LectureDataSource get() {
    return provideLectureRepository(module, requestQueueProvider.get());
  }

  public static AppModule_ProvideLectureRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider) {
    // Same as calling the constructor.
    return new AppModule_ProvideLectureRepositoryFactory(module, requestQueueProvider);
  }

  public static LectureDataSource provideLectureRepository(AppModule instance, RequestQueue requestQueue) {
    return Preconditions.checkNotNull(instance.provideLectureRepository(requestQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
