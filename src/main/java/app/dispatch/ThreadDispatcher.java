package app.dispatch;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.applovin.sdk.AppLovinSdkUtils;
import com.obsavel.libenjoyads.handler._native.imageloader.DefaultImageLoader;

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
			case 0:
				DefaultImageLoader.Async.execute(runnable);
				break;

			case 1:
				ArchTaskExecutor.a().a.b.execute(runnable);
				break;

			case 2:
				// Type 2 runs the task on the calling thread before execute returns; any value
				// above 2 posts it to the UI thread.
				runnable.run();
				break;

			default:
				AppLovinSdkUtils.runOnUiThread(runnable);
				break;
		}
	}
}
