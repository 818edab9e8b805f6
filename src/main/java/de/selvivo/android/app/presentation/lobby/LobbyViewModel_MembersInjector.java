/*
 * Sets the repository field of a LobbyViewModel from an AssignmentDataSource provider.
 * injectMembers takes one value with get() and delegates to injectRepository, a plain assignment
 * that can also be used directly.
 */
package de.selvivo.android.app.presentation.lobby;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.lobby.AssignmentDataSource;

import javax.inject.Provider;

public final class LobbyViewModel_MembersInjector implements MembersInjector<LobbyViewModel> {
  private final Provider<AssignmentDataSource> repositoryProvider;

  public LobbyViewModel_MembersInjector(Provider<AssignmentDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LobbyViewModel> create(
      Provider<AssignmentDataSource> repositoryProvider) {
    return new LobbyViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LobbyViewModel instance) {
    // Meant to run once per instance. A second call overwrites repository with whatever the
    // provider then returns.
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Injects the repository field
   */
  public static void injectRepository(LobbyViewModel instance,
      AssignmentDataSource repository) {
    instance.repository = repository;
  }
}
