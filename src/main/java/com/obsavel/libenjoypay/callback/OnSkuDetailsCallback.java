package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.SkuDetails;

import android.util.Log;

/**
 * 谷歌商店 获取商品详情 回调
 * */
public abstract class OnSkuDetailsCallback implements IBillingCallback<SkuDetails> {
    /**
     * Only logs the failure through Log.d; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        Log.d("OnSkuDetailsCallback", "On sku details failed, [code=" + code + ", message=" + message + "]");
    }
}
