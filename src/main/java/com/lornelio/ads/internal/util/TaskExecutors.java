/*
 * Hands out fixed-size pools of daemon threads keyed by name. Each pool is created on its first
 * request and is never shut down.
 */
package com.lornelio.ads.internal.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Named worker pools. The same name always gives the same pool, so work queued under one
 * single-thread name (e.g. "native", which reads and rewrites the report cache) runs in order.
 */
public class TaskExecutors {
    private static final Map<String, ExecutorService> executors = new ConcurrentHashMap<>();

    /**
     * threads is used only when a name is seen for the first time. A later call with a different
     * count gets the pool that already exists.
     */
    public static Executor getExecutor(final int threads, final String name) {
        return executors.computeIfAbsent(name, key -> {
            final AtomicInteger count = new AtomicInteger();
            return Executors.newFixedThreadPool(threads, runnable -> {
                Thread thread = new Thread(runnable, "lornelio-ads-" + key + "-" + count.incrementAndGet());
                // Daemon threads do not keep the process alive. Each thread is named with the pool
                // key and a running count, for example lornelio-ads-native-1.
                thread.setDaemon(true);
                return thread;
            });
        });
    }
}
