/*
 * A Runnable in two steps. Selector 0 only starts a new single-thread pool and gives it a copy of
 * itself with selector 1. That copy then calls ProfileInstaller.b with the stored Context, a
 * dispatcher that runs work in place, the default diagnostics callback and false.
 */
package androidx.profileinstaller;

import android.content.Context;

import app.dispatch.ThreadDispatcher;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class c implements Runnable {
	public final int a;
	public final Context b;

	public c(Context context, int i) {
        this.a = i;
        this.b = context;
    }

	@Override
	public final void run() {
		switch (this.a) {
			case 0:
				// With a core size of 0, a maximum of 1 and an unbounded queue, submitting starts
				// one worker thread. Since keep-alive is 0 ms, that thread ends once the queue is
				// empty.
				new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new c(this.b, 1));
				return;

			default:
				// Type 2 runs each task inline, so all of ProfileInstaller's follow-up work stays
				// on this pool thread instead of hopping threads.
				ThreadDispatcher threadDispatcher = new ThreadDispatcher(2);
				ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
				ProfileInstaller.b(this.b, threadDispatcher, diagnosticsCallback, false);
				return;
		}
	}
}
