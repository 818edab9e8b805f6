/*
 * Reacts to each connectivity broadcast in a fixed order. It injects its dependencies on first
 * use, then reads the current state from the application and posts it on the default EventBus.
 * Only while connected with a logged-in user does it then have OfflineContentManager resume
 * downloads and check the access to downloaded content, in that order.
 */
package de.selvivo.android.config.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.OfflineContentManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hears connectivity changes: tells the screens (ConnectionChangeEvent) and, once online again,
 * resumes the queued downloads and re-checks the access to the downloaded content.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = ConnectionChangeReceiver.class.getSimpleName();

    @Inject
    SelvivoApplication application;

    @Inject
    OfflineContentManager offlineContentManager;

    /** Posted on each connectivity change. */
    public static class ConnectionChangeEvent {
        private final boolean hasNetworkConnectivity;

        public ConnectionChangeEvent(boolean hasNetworkConnectivity) {
            this.hasNetworkConnectivity = hasNetworkConnectivity;
        }

        public boolean hasNetworkConnectivity() {
            return hasNetworkConnectivity;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The injector does not build the receiver, so the first broadcast to this instance fills
        // both fields from the application's component. A non-null application marks the fields as
        // injected.
        if (application == null) {
            ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        }
        boolean connected = application.isConnected();
        Log.d(LOG_TAG, "network connectivity: " + connected);
        EventBus.getDefault().post(new ConnectionChangeEvent(connected));
        // Without a logged-in user nothing is resumed, but the event is still posted.
        if (connected && application.getLoggedInUser() != null) {
            offlineContentManager.considerResumingDownloads();
            offlineContentManager.checkDownloadedContentAccess();
        }
    }
}
