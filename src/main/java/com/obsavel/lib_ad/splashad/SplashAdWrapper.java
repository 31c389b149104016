/*
 * Shows the "splash" ad when the app returns from the background. The constructor registers the
 * object for activity and component callbacks. onTrimMemory with TRIM_MEMORY_UI_HIDDEN sets
 * mIsBackground. The next resume of any activity other than SplashActivity clears the flag and
 * asks AdHandle to show the ad.
 */
package com.obsavel.lib_ad.splashad;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obsavel.lib_ad.handle.AdHandle;

import androidx.lifecycle.LifecycleObserver;

public final class SplashAdWrapper implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2, LifecycleObserver {

    private boolean mIsBackground;
    private final String TAG = "SplashAdWrapper";

    /**
     * Registration happens only here and is never undone; each instance keeps its own flag and
     * would trigger its own show.
     */
    public SplashAdWrapper(Application myApplication) {
        myApplication.registerActivityLifecycleCallbacks(this);
        myApplication.registerComponentCallbacks(this);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Activity恢复时回调；若App刚从后台回到前台，则展示开屏广告
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (mIsBackground) {
            // Only the simple class name is compared; a resumed SplashActivity leaves the flag
            // set, so the ad waits for the next other activity.
            if (!activity.getClass().getSimpleName().equals("SplashActivity")) {
                // Cleared before showing so each trip to the background yields at most one show.
                mIsBackground = false;
                AdHandle.INSTANCE.showAd(activity, "splash");
            }
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    /**
     * App进入后台时，会回调此方法
     */
    @Override
    public void onTrimMemory(int i) {
        // The system delivers this level when all of the app's UI is hidden; every other trim
        // level is ignored.
        if (i == TRIM_MEMORY_UI_HIDDEN) {
            //界面全部隐藏，代表App进入了后台
            mIsBackground = true;
        }
    }

    @Override
    public void onLowMemory() {

    }
}
