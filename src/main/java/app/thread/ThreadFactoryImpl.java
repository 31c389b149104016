/*
 * Makes threads by type. Type 0 gives a named thread at top priority, types 2 and 3 give daemon
 * threads that wrap the task in RunnableWrapper with modes 0 and 1, and other types give plain
 * threads.
 */
package app.thread;

import com.lornelio.media.dedup.RunnableWrapper;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryImpl implements ThreadFactory {
	// Selects which kind of thread is created
	public final int type;

	public ThreadFactoryImpl(int type) {
		this.type = type;
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		switch (this.type) {
			case 0:
				Thread delayThread = new Thread(runnable);
				delayThread.setName("Delay-Task-Dispatcher");
				// MAX_PRIORITY is 10, the highest Java thread priority.
				delayThread.setPriority(Thread.MAX_PRIORITY);
				return delayThread;

			case 2:
				Thread thread = new Thread(new RunnableWrapper(runnable, 0));
				// Daemon threads do not keep the process's JVM alive once all non-daemon threads
				// end.
				thread.setDaemon(true);
				return thread;

			case 3:
				Thread thread2 = new Thread(new RunnableWrapper(runnable, 1));
				thread2.setDaemon(true);
				return thread2;

			default:
				return new Thread(runnable);
		}
	}
}
