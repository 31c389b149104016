package com.obsavel.libenjoypay.callback;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Billing回调
 * */
public interface IBillingCallback<T> {
    // 回调成功
    void onSucceed(BillingResult result, List<T> list);

    // 失败
    void onFailed(int code, String message);
}
