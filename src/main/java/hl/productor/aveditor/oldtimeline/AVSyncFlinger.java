/*
 * Receives event callbacks from native code, resolves the weak reference back to the Java
 * instance, and logs each event code with its two arguments.
 */
package hl.productor.aveditor.oldtimeline;

import android.util.Log;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

public class AVSyncFlinger {

    @Override
    public final void finalize() throws Throwable {
        Log.d("AVSync", this+"finalize");
        throw null;
    }

    /*
     * Post event from native
     */
    @Keep
    private static void postEventFromNative(Object weakThiz, int what,
                                            int arg1, int arg2) {
        if (weakThiz == null)
            return;

        // If the instance has already been garbage-collected, get() returns null and the event is
        // dropped.
        AVSyncFlinger mp = ((WeakReference<AVSyncFlinger>) weakThiz).get();
        if (mp == null) {
            return;
        }

        // No event code has its own case, so every value reaches the default branch and is only
        // logged.
        switch (what) {
            default:
                Log.d("AVSync", "postEventFromNative:"+what+",arg1 ="+arg1+",arg2 ="+arg2);
                break;
        }
    }
}
