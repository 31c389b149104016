/*
 * Wraps the EnjoyStaInternal analytics SDK behind a static on/off flag set by init; while it is
 * false, most reporting calls do nothing and getUUID returns an empty string. init must run first,
 * since it stores the Context that appStartReportActiveAndRegisterDevice and getNotEmptyUuid use.
 * Registering the device also sets the Firebase Analytics user id to the SDK uuid on a pool
 * thread. The start report is sent once, guarded by a static flag that saveDataBeforeSystemExist
 * clears.
 */
package com.obsavel.framework.common.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obsavel.enjoystatisticssdk.EnjoyStaInternal;
import com.obsavel.enjoystatisticssdk.bean.FormatHistory;
import com.obsavel.framework.core.base.BaseApplication;

import java.util.ArrayList;
import java.util.UUID;

public class EnjoyStatisticsUtils {

    /**
     * Set once the start report is sent; only saveDataBeforeSystemExist clears it again.
     */
    private static boolean isAppStartReport = false;
    private static boolean isOpen;
    private static EnjoyStatisticsUtils oneselfClickAgent;
    private Context mContext;
    /**
     * Holds the uuid from createUuid; stays empty until getNotEmptyUuid first needs it.
     */
    private String mLocalCreatUuid = "";

    private void setFirebaseUserId(EnjoyStatisticsUtils enjoyStatisticsUtils) {
        FirebaseAnalytics.getInstance(enjoyStatisticsUtils.mContext).setUserId(getUUID());
    }

    /**
     * A name-based UUID from ANDROID_ID gives the same value on every call on one device. An empty
     * id or the one excluded constant falls back to a random UUID, and any exception gives an
     * empty string.
     */
    private String createUuid() {
        String string;
        try {
            string = Settings.Secure.getString(this.mContext.getContentResolver(), "android_id");
            if (!TextUtils.isEmpty(string)) {
                if (!"9774d56d682e549c".equals(string)) {
                    return UUID.nameUUIDFromBytes(string.getBytes()).toString();
                }
            }
            return UUID.randomUUID().toString();
        } catch (Exception unused) {
            return "";
        }
    }

    public static EnjoyStatisticsUtils getInstance() {
        if (oneselfClickAgent == null) {
            oneselfClickAgent = new EnjoyStatisticsUtils();
        }
        return oneselfClickAgent;
    }

    public static String getUUID() {
        if (isOpen) {
            return EnjoyStaInternal.getInstance().getUuid(true);
        }
        return "";
    }

    public static void onEvent(Context context, String str) {
        if (isOpen) {
            EnjoyStaInternal.getInstance().eventReportNormal(str);
        }
    }

    public static void reportActivite() {
        EnjoyStaInternal.getInstance().eventReportActiveDevice();
    }

    public void appStartReportActiveAndRegisterDevice() {
        // Needs a network connection; the flag is set before the calls, so a failing report is not
        // retried in this run.
        if (isOpen && !isAppStartReport && NetWorkUtils.netWorkConnection(this.mContext)) {
            isAppStartReport = true;
            eventRegisterDevice();
            reportActivite();
        }
    }

    public void eventRegisterDevice() {
        if (isOpen) {
            String key = "";
            EnjoyStaInternal.getInstance().eventRegisterDevice(key);
            // The Firebase user id is set off the calling thread and reads the SDK uuid through
            // getUUID.
            ThreadUtil.getThreadPool(1).execute(() -> {
                setFirebaseUserId(this);
            });
        }
    }

    public void eventReportPurchase(String orderID, String productId, long price, String currency, String purchaseData) {
        if (isOpen) {
            EnjoyStaInternal.getInstance().eventReportPurchase(orderID, productId, price, currency, purchaseData);
            // Flushed right away so the purchase event is not left queued.
            EnjoyStaInternal.getInstance().flushEventReport();
        }
    }

    public void eventReportPurchaseHistory(ArrayList<FormatHistory> purchaseHistoryInfos, String key) {
        if (isOpen) {
            EnjoyStaInternal.getInstance().eventReportPurchaseHistory(purchaseHistoryInfos, key, false);
        }
    }

    /**
     * A non-empty argument is returned as is. Otherwise a local uuid is created once; if
     * createUuid returned "", it is tried again on the next call.
     */
    public String getNotEmptyUuid(String uuid) {
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        if (TextUtils.isEmpty(this.mLocalCreatUuid)) {
            this.mLocalCreatUuid = createUuid();
        }
        return this.mLocalCreatUuid;
    }

    public void init(Context context, String channel, boolean open) {
        isOpen = open;
        this.mContext = context;
        if (isOpen) {
            EnjoyStaInternal.getInstance().setDebug(Tools.isApkDebuggable());
            if (TextUtils.isEmpty(channel)) {
                channel = FileUtil.getMetaDataValue(this.mContext, "UMENG_CHANNEL", "GOOGLEPLAY");
            }
            // Mode defaults to 2, becomes 3 when the CheckVersionTool check passes, and a
            // debuggable build sets 1, overriding both.
            int mode = 2;
            if (CheckVersionTool.getInstance().isChinaVersionOrIsHWProVersion()) {
                mode = 3;
            }

            if (Tools.isApkDebuggable()) {
                mode = 1;
            }
            EnjoyStaInternal.getInstance().init(context, mode);
            EnjoyStaInternal.getInstance().setRequestChannel(channel);
        }
    }

    public void saveDataBeforeSystemExist() {
        if (isOpen) {
            isAppStartReport = false;
        }
    }

    public void saveDataBeforeSystemExit() {
    }

    /**
     * Re-initialises the SDK with the application instance and the given mode, whether or not
     * reporting is on.
     */
    public void setServerType(int serverType) {
        EnjoyStaInternal.getInstance().init(BaseApplication.Companion.getInstance(), serverType);
    }
}
