package app.dispatch;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ThreadDispatcher implements Executor {
	// Selects the thread the runnable is executed on
	public final int type;

	public ThreadDispatcher(int type) {
		this.type = type;
	}

	@Override
	public final void execute(Runnable runnable) {
		switch (this.type) {
			case 1:
				ArchTaskExecutor.getIOThreadExecutor().execute(runnable);
				break;

			case 2:
				// Type 2 runs the task on the calling thread before execute returns; any other
				// value posts it to the UI thread.
				runnable.run();
				break;

			default:
				ArchTaskExecutor.getMainThreadExecutor().execute(runnable);
				break;
		}
	}
}
