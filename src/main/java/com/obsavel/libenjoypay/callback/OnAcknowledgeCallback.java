package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.Purchase;

import t.a.a;

/**
 * 谷歌商店 确认订单 回调
 * */
public abstract class OnAcknowledgeCallback implements IBillingCallback<Purchase> {
    /**
     * Only logs the failure through a.a; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        a.a("On acknowledge failed, [code=" + code + ", message=" + message + "]");
    }
}
