package de.selvivo.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared background thread or on the main thread.
 */
public final class ThreadInitializer {

    private static ExecutorService backgroundExecutor;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadInitializer() {
    }

    public static synchronized void executeOnBackgroundThread(Runnable runnable) {
        if (backgroundExecutor == null || backgroundExecutor.isShutdown()) {
            backgroundExecutor = Executors.newSingleThreadExecutor();
        }
        backgroundExecutor.execute(runnable);
    }

    public static void executeOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void executeOnMainThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /** Stops the background thread after its queued work; the next call starts a new one. */
    public static synchronized void shutdown() {
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdown();
            backgroundExecutor = null;
        }
    }
}
