package de.selvivo.android.utils;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The one pool shared by the request tasks (e.g. the file-size requests).
 */
public final class RequestsThreadPoolExecutor {

    private static ThreadPoolExecutor threadPoolExecutor;

    private RequestsThreadPoolExecutor() {
    }

    public static synchronized ThreadPoolExecutor getThreadPoolExecutor() {
        if (threadPoolExecutor == null || threadPoolExecutor.isShutdown()) {
            threadPoolExecutor = new ThreadPoolFactory().getThreadPoolExecutor();
        }
        return threadPoolExecutor;
    }
}
