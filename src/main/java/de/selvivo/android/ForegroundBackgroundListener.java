/*
 * Watches the whole process's lifecycle. Each time the app comes to the foreground with a stored
 * user, it restarts the user trial action and asks for an offline-status check.
 */
package de.selvivo.android;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.CheckOfflineStatus;

import org.greenrobot.eventbus.EventBus;

public class ForegroundBackgroundListener implements LifecycleObserver {

    private final String LOG_TAG = "ForegroundBackgroundListener";

    private SelvivoApplication context;

    public ForegroundBackgroundListener(SelvivoApplication context) {
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void createSomething() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startSomething() {
        Log.d(LOG_TAG, "Lifecycle.Event.ON_START");

        // getLoggedInUser reselects the default Realm and reads it on every foreground start; with
        // no stored user nothing is started or posted.
        if (context.getLoggedInUser() != null) {
            ApiService.startActionUserTrial(context);
            // Posted sticky, so a subscriber that registers later still receives the latest
            // CheckOfflineStatus.
            EventBus.getDefault().postSticky(new CheckOfflineStatus());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopSomething() {
    }
}
