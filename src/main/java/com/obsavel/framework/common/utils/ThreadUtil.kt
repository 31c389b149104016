/*
 * Hands out one fixed-size executor per thread count, created on first request and reused
 * afterwards.
 */
package com.obsavel.framework.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtil {

    /**
     * Keyed by thread count; only the synchronized getter reads or writes it.
     */
    private val pools = HashMap<Int, ExecutorService>()

    /** A shared pool of [threadCount] threads; the same size always gives the same pool. */
    @JvmStatic
    @Synchronized
    fun getThreadPool(threadCount: Int): ExecutorService =
        pools.getOrPut(threadCount) { Executors.newFixedThreadPool(threadCount) }
}
