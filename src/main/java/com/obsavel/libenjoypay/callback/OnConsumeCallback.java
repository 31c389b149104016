package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.Purchase;

import android.util.Log;

/**
 * 谷歌商店 消耗订单 回调
 * */
public abstract class OnConsumeCallback implements IBillingCallback<Purchase> {
    /**
     * Only logs the failure through Log.d; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        Log.d("OnConsumeCallback", "On consume failed, [code=" + code + ", message=" + message + "]");
    }
}
