/*
 * A Dagger Factory that serves UserRepository under the UserDataSource interface. Its get() takes
 * a UserRepository from its provider and passes it to the module's provideUserRepository, whose
 * result must not be null.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.app.core.repository.user.UserDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserDataSource> {
  private final AppModule module;
  private final Provider<UserRepository> userRepositoryProvider;

  public AppModule_ProvideUserRepositoryFactory(AppModule module, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserDataSource get() {
    // The UserRepository is fetched from the provider on every get(); whether it is the same
    // instance each time is decided by that provider.
    return provideUserRepository(module, userRepositoryProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(AppModule module, Provider<UserRepository> userRepositoryProvider) {
    return new AppModule_ProvideUserRepositoryFactory(module, userRepositoryProvider);
  }

  public static UserDataSource provideUserRepository(AppModule instance, UserRepository userRepository) {
    return Preconditions.checkNotNull(instance.provideUserRepository(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
