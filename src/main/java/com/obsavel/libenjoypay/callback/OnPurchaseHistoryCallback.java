package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.PurchaseHistoryRecord;

import android.util.Log;

/**
 * 谷歌商店 查询购买记录 回调
 * */
public abstract class OnPurchaseHistoryCallback implements IBillingCallback<PurchaseHistoryRecord> {
    /**
     * Only logs the failure through Log.d; subclasses still have to supply onSucceed themselves.
     */
    @Override
    public void onFailed(int code, String message) {
        Log.d("OnPurchaseHistoryCallback", "On purchase history failed, [code=" + code + ", message=" + message + "]");
    }
}
