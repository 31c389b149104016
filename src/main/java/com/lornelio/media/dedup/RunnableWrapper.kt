/*
 * Lowers the priority of the current thread to background before it runs each task, and never
 * raises it again, so a pooled thread stays at that priority after the task ends.
 */
package com.lornelio.media.dedup

import android.os.Process

/**
 * Body of the dedup worker threads made by ThreadFactoryImpl: mode 0 for the image engine's pools
 * (ThreadFactoryImpl(2)), 1 for the video engine's (ThreadFactoryImpl(3)). Both run the task at
 * background priority, so scanning and embedding do not compete with the UI thread.
 */
class RunnableWrapper(
    private val runnable: Runnable,
    val mode: Int,
) : Runnable {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }
}
