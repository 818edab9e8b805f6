/*
 * A Dagger Factory for PatientNotesDataSource that keeps the AppModule and a RequestQueue
 * provider. On each get() it passes a freshly requested queue into the module's
 * providePatientNotesRepository and refuses a null result.
 */
package de.selvivo.android;

import com.android.volley.RequestQueue;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import javax.inject.Provider;

public final class AppModule_ProvidePatientNotesRepositoryFactory implements Factory<PatientNotesDataSource> {
  private final AppModule module;
  private final Provider<RequestQueue> requestQueueProvider;

  public AppModule_ProvidePatientNotesRepositoryFactory(AppModule module, Provider<RequestQueue> requestQueueProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
  }

  @Override
  public PatientNotesDataSource get() {
    // The queue provider is asked on every get(), before the module method runs, so any reuse of
    // one queue is up to that provider.
    return providePatientNotesRepository(module, requestQueueProvider.get());
  }

  public static AppModule_ProvidePatientNotesRepositoryFactory create(AppModule module, Provider<RequestQueue> requestQueueProvider) {
    return new AppModule_ProvidePatientNotesRepositoryFactory(module, requestQueueProvider);
  }

  /**
   * A null from the module throws here instead of being returned.
   */
  public static PatientNotesDataSource providePatientNotesRepository(AppModule instance, RequestQueue requestQueue) {
    return Preconditions.checkNotNull(instance.providePatientNotesRepository(requestQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
