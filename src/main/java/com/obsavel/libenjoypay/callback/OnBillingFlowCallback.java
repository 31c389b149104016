package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.SkuDetails;

import t.a.a;

/**
 * 谷歌商店 发起购买 回调
 * */
public abstract class OnBillingFlowCallback implements IBillingCallback<SkuDetails> {
    /**
     * Only logs the failure through a.a; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        a.a("On billing flow failed, [code=" + code + ", message=" + message + "]");
    }
}
