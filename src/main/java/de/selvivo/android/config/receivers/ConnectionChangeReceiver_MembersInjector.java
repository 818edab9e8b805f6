/*
 * Fills a ConnectionChangeReceiver's application and offline-content-manager fields through
 * Dagger's MembersInjector contract. Both providers are stored at construction. Each injectMembers
 * call asks both providers for a value and passes it to the static setters, which write the
 * receiver's fields directly. The setters can also be called on their own with ready values.
 */
package de.selvivo.android.config.receivers;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;

import javax.inject.Provider;

public final class ConnectionChangeReceiver_MembersInjector implements MembersInjector<ConnectionChangeReceiver> {

    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<OfflineContentManager> offlineContentManagerProvider;

    public ConnectionChangeReceiver_MembersInjector(
            Provider<SelvivoApplication> applicationProvider,
            Provider<OfflineContentManager> offlineContentManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.offlineContentManagerProvider = offlineContentManagerProvider;
    }

    public static MembersInjector<ConnectionChangeReceiver> create(
            Provider<SelvivoApplication> applicationProvider,
            Provider<OfflineContentManager> offlineContentManagerProvider) {
        return new ConnectionChangeReceiver_MembersInjector(applicationProvider, offlineContentManagerProvider);
    }

    @Override
    public void injectMembers(ConnectionChangeReceiver instance) {
        // get() is called on every injection, so whether receivers share one instance depends on
        // how the provider's binding is scoped.
        injectApplication(instance, applicationProvider.get());
        injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    }

    public static void injectApplication(ConnectionChangeReceiver instance, SelvivoApplication application) {
        // Direct assignment requires the receiver's field to be non-private and reachable from
        // this package.
        instance.application = application;
    }

    public static void injectOfflineContentManager(ConnectionChangeReceiver instance,
                                                   OfflineContentManager offlineContentManager) {
        instance.offlineContentManager = offlineContentManager;
    }
}
