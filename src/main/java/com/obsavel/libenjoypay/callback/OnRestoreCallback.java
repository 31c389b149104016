package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.Purchase;

import t.a.a;

public abstract class OnRestoreCallback implements IBillingCallback<Purchase> {
    /**
     * Only logs the failure through a.a; subclasses still have to supply onSucceed.
     */
    @Override
    public void onFailed(int code, String message) {
        a.a("On restore failed, [code=" + code + ", message=" + message + "]");
    }
}
