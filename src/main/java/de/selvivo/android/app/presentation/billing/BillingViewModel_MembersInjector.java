/*
 * Fills the repository field of a BillingViewModel. injectMembers takes one BillingDataSource from
 * the stored provider and passes it to the static injectRepository, which does the plain
 * assignment.
 */
package de.selvivo.android.app.presentation.billing;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.billing.BillingDataSource;

import javax.inject.Provider;

public final class BillingViewModel_MembersInjector implements MembersInjector<BillingViewModel> {
  private final Provider<BillingDataSource> repositoryProvider;

  public BillingViewModel_MembersInjector(Provider<BillingDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BillingViewModel> create(
      Provider<BillingDataSource> repositoryProvider) {
    return new BillingViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BillingViewModel instance) {
    // Each call asks the provider again, so a repeated injection may store another instance,
    // depending on how the binding is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BillingViewModel instance, BillingDataSource repository) {
    instance.repository = repository;
  }
}
