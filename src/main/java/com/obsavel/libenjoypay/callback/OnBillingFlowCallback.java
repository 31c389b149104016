package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.SkuDetails;

import android.util.Log;

/**
 * 谷歌商店 发起购买 回调
 * */
public abstract class OnBillingFlowCallback implements IBillingCallback<SkuDetails> {
    /**
     * Only logs the failure through Log.d; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        Log.d("OnBillingFlowCallback", "On billing flow failed, [code=" + code + ", message=" + message + "]");
    }
}
