/*
 * Supplies DownloadManagerReceiver with its ApplicationDownloadManager through Dagger's
 * MembersInjector contract. The provider is kept from construction, and injectMembers fetches a
 * value from it and passes it to the static setter, which assigns the receiver's field directly.
 */
package de.selvivo.android.config.receivers;

import dagger.MembersInjector;

import de.selvivo.android.module.course.download.ApplicationDownloadManager;

import javax.inject.Provider;

public final class DownloadManagerReceiver_MembersInjector
        implements MembersInjector<DownloadManagerReceiver> {

    private final Provider<ApplicationDownloadManager> downloadManagerAppProvider;

    public DownloadManagerReceiver_MembersInjector(
            Provider<ApplicationDownloadManager> downloadManagerAppProvider) {
        this.downloadManagerAppProvider = downloadManagerAppProvider;
    }

    public static MembersInjector<DownloadManagerReceiver> create(
            Provider<ApplicationDownloadManager> downloadManagerAppProvider) {
        return new DownloadManagerReceiver_MembersInjector(downloadManagerAppProvider);
    }

    @Override
    public void injectMembers(DownloadManagerReceiver instance) {
        // Whether repeated injections share one manager depends on the provider's binding scope.
        injectDownloadManagerApp(instance, downloadManagerAppProvider.get());
    }

    public static void injectDownloadManagerApp(DownloadManagerReceiver instance,
                                                ApplicationDownloadManager downloadManagerApp) {
        // Requires the field to be non-private; the receiver declares it package-private.
        instance.downloadManagerApp = downloadManagerApp;
    }
}
