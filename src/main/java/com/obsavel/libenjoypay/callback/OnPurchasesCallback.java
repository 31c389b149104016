package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.Purchase;

import android.util.Log;

/**
 * 谷歌商店 查询已购商品 回调
 * */
public abstract class OnPurchasesCallback implements IBillingCallback<Purchase> {
    /**
     * Only logs the failure through Log.d; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        Log.d("OnPurchasesCallback", "On purchases failed, [code=" + code + ", message=" + message + "]");
    }
}
