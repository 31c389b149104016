/*
 * A Runnable that holds one deferred call so it can be run on another thread. Selector a chooses
 * the call: 0 passes code b and payload d to the diagnostics callback of the DeviceProfileWriter
 * in c, and any other value passes b and d to MaxAdPlacer.b with c as the placer.
 */
package androidx.profileinstaller;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.io.Serializable;
import java.util.Collection;

public final class a_2 implements Runnable {
	public final int a;
	public final int b;
	public final Object c;
	public final Object d;

	/**
	 * The third argument is the selector and the second is the int code, so callers must pass them
	 * in that order.
	 */
	public a_2(Object obj, int i, int i2, Object obj2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
        this.d = obj2;
    }

	@Override
	public final void run() {
		switch (this.a) {
			case 0:
				ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ((DeviceProfileWriter) this.c).b;
				diagnosticsCallback.a(this.b, (Serializable) this.d);
				return;

			default:
				MaxAdPlacer.b((MaxAdPlacer) this.c, this.b, (Collection) this.d);
				return;
		}
	}
}
