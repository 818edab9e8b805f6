/*
 * Builds a new executor on each call, with a thread count taken from the processor count read once
 * at class load.
 */
package de.selvivo.android.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Makes a pool for parallel requests, sized by the processor count.
 */
public class ThreadPoolFactory {

    /**
     * Read once when the class loads; a device reporting 4 processors gives pools of 8 threads.
     */
    private static final int CORES = Runtime.getRuntime().availableProcessors();

    public ThreadPoolExecutor getThreadPoolExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORES * 2, CORES * 2, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        // Core threads also end after 30 idle seconds, so an unused pool keeps no threads alive.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
