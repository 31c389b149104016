/*
 * Every request funnels into show, which runs only on the main thread: toast checks the calling
 * looper and either calls show directly or posts it to MAIN_HANDLER. Both showToast and show get
 * the context through appContext, which looks up the application reflectively and caches it. A
 * failed lookup is logged and leaves the cache null, so the next call tries again and the toast is
 * dropped meanwhile. The cached toast in current is the shared state that lets each new toast
 * cancel the one before it.
 */
package com.obsavel.libenjoytoast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts that can be shown from any thread and without a context at hand. The application
 * context comes from {@code ActivityThread.currentApplication()}, so no init call is needed. A new
 * toast cancels the one still on screen, so quick repeats do not queue up. Empty texts are ignored.
 */
public final class EnToastUtils {

    private static final String TAG = "EnToastUtils";
    /**
     * Bound to the main looper at class load, so a post from any thread runs show on the UI
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Filled by appContext under the class lock; stays null until a lookup succeeds.
     */
    private static Application application;
    // Touched only on the main thread.
    private static Toast current;

    private EnToastUtils() {
    }

    public static void showToast(@StringRes int resId) {
        // resId is resolved on the caller's thread. Without a context nothing is shown and nothing
        // is thrown.
        Context context = appContext();
        if (context != null) {
            toast(context.getString(resId));
        }
    }

    public static void toast(String text) {
        // Both null and "" return here, before any thread hop or context lookup.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            // The lambda captures text, so the toast appears later on the main thread even though
            // this call has already returned.
            MAIN_HANDLER.post(() -> show(text));
        }
    }

    private static void show(String text) {
        Context context = appContext();
        if (context == null) {
            return;
        }
        // Cancelling first means a burst of five calls leaves only the fifth on screen, instead of
        // five toasts shown one after another.
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        current.show();
    }

    @SuppressLint("PrivateApi")
    private static synchronized Application appContext() {
        // The check runs under the class lock, so concurrent first calls do the lookup one at a
        // time and the later ones reuse the result.
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // The error is only logged: null goes back to the caller, which then skips the
                // toast. The catch also covers a ClassCastException from the cast.
                Log.e(TAG, "no application context", e);
            }
        }
        return application;
    }
}
