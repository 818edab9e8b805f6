/*
 * Supplies SyncAdapter with its PatientNotesDataSource through Dagger's MembersInjector contract.
 * It keeps the provider from construction and, on each injectMembers call, takes a value from it
 * and assigns the adapter's repository field.
 */
package de.selvivo.android.config.sync;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;

import javax.inject.Provider;

public final class SyncAdapter_MembersInjector implements MembersInjector<SyncAdapter> {

    private final Provider<PatientNotesDataSource> repositoryProvider;

    public SyncAdapter_MembersInjector(Provider<PatientNotesDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SyncAdapter> create(
            Provider<PatientNotesDataSource> repositoryProvider) {
        return new SyncAdapter_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SyncAdapter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(SyncAdapter instance,
                                        PatientNotesDataSource repository) {
        // Writes the field directly, so repository must stay non-private in SyncAdapter.
        instance.repository = repository;
    }
}
