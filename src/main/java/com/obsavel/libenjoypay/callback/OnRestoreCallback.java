package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.Purchase;

import android.util.Log;

public abstract class OnRestoreCallback implements IBillingCallback<Purchase> {
    /**
     * Only logs the failure through Log.d; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        Log.d("OnRestoreCallback", "On restore failed, [code=" + code + ", message=" + message + "]");
    }
}
