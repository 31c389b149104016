/*
 * A Choreographer frame callback with two modes chosen by the constructor. The Runnable
 * constructor sets mode 0, which runs that Runnable on the next frame and ignores the frame time.
 * The no-argument constructor sets mode 1, whose branch resumes a coroutine continuation with the
 * frame time.
 */
package androidx.profileinstaller;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class d implements Choreographer.FrameCallback {
	public final Object b;
	public final int a;

	public d() {
        this.a = 1;
        this.b = null;
    }

	/**
	 * Each doFrame call runs the wrapped Runnable again, so it runs once per frame this callback
	 * is posted for.
	 */
	public d(Runnable runnable) {
        this.a = 0;
        this.b = runnable;
    }

	@Override
	public final void doFrame(long j) {
		Object obj = this.b;
		switch (this.a) {
			case 0:
				((Runnable) obj).run();
				return;

			// Resumes the continuation on MainDispatcherLoader.a, passing the frame time (in
			// nanoseconds, from Choreographer) boxed as a Long.
			default:
				int i = HandlerDispatcherKt.a;
				DefaultScheduler defaultScheduler = Dispatchers.a;
				((CancellableContinuation) obj).B(MainDispatcherLoader.a, Long.valueOf(j));
				return;
		}
	}
}
