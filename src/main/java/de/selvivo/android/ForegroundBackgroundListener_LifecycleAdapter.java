/*
 * Forwards Android lifecycle events to a ForegroundBackgroundListener: ON_CREATE calls
 * createSomething, ON_START calls startSomething, ON_STOP calls stopSomething, and every other
 * event is ignored.
 */
package de.selvivo.android;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForegroundBackgroundListener_LifecycleAdapter implements GeneratedAdapter {

    final ForegroundBackgroundListener mReceiver;

    ForegroundBackgroundListener_LifecycleAdapter(ForegroundBackgroundListener receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no catch-all handler, so the ON_ANY pass returns at once and each
        // method is reached only in the pass for its specific event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, approveCall can refuse a repeat call of the same method
            // during one dispatch; without a logger the method runs unconditionally.
            if (!hasLogger || logger.approveCall("createSomething", 1)) {
                mReceiver.createSomething();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("startSomething", 1)) {
                mReceiver.startSomething();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stopSomething", 1)) {
                mReceiver.stopSomething();
            }
            return;
        }
    }
}
