/*
 * Starts share-result (export) interstitial loads when the main thread is idle, allowing at most
 * three attempts in a row. It follows the same pattern as the back-home handler, using
 * ShareResultAdControl and AdmobShareResultInterstitialAd. Here the show condition is checked
 * before the attempt cap. Each idle run starts one load, raises the counter and logs an event;
 * reloadAd sets the counter back to 0 before calling initAd.
 */
package com.obsavel.lib_ad.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.obsavel.framework.common.utils.StatisticsAgent;
import com.obsavel.lib_ad.shareresultinterstitialad.AdmobShareResultInterstitialAd;
import com.obsavel.lib_ad.shareresultinterstitialad.ShareResultAdControl;

/**
 * 导出插屏广告请求控制
 * 连续请求最多3次，重新加载时重置计数
 */

public class ShareResultScreenAdHandle {
    private static ShareResultScreenAdHandle mMaterialStoreAdHandle;
    private final String TAG = "ShareResultScreenAdHandle";
    /**
     * Number of loads started since the last reset; once it reaches 3, initAd does nothing.
     */
    private int mAdListIndex = 0;

    private ShareResultScreenAdHandle() {
    }

    public static ShareResultScreenAdHandle getInstance() {
        if (mMaterialStoreAdHandle == null) {
            mMaterialStoreAdHandle = new ShareResultScreenAdHandle();
        }
        return mMaterialStoreAdHandle;
    }

    public int getAdListIndex() {
        return mAdListIndex;
    }

    public void setAdListIndex(int adListIndex) {
        this.mAdListIndex = adListIndex;
    }


    public void initAd() {
        // The show condition is checked first, so a blocked ad returns before the counter is
        // looked at.
        if (!ShareResultAdControl.INSTANCE.isShowShareResultInter()) {
            return;
        }

        // Example: after three started loads the counter is 3 and no more requests are made until
        // reloadAd.
        if (getAdListIndex() >= 3) {
            return;
        }

        //在消息队列空闲的时候加载下一个广告
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        //在消息队列空闲时执行的操作
                        //初始化广告
                        AdmobShareResultInterstitialAd.getInstance().initInterstitialAd();
                        // The counter goes up when a load starts, whether or not the load later
                        // succeeds.
                        setAdListIndex(getAdListIndex() + 1);
                        StatisticsAgent.INSTANCE.onFbEvent("导出插屏广告开始加载", null);
                        //返回 false，执行一次后移除该空闲处理程序
                        return false;
                    }
                });
            }
        });
    }


    public boolean isAdSuccess() {
        // Reports the loaded flag of the shared ad instance, not this handler's counter.
        return  AdmobShareResultInterstitialAd.getInstance().isLoaded();
    }

    public void reloadAd() {
        // Resetting to 0 before initAd allows three fresh attempts, even after the cap was hit.
        setAdListIndex(0);
        initAd();
    }
}
