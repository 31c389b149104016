package com.obsavel.libenjoypay.callback;

import b.d.a.a.g_2;

import java.util.List;

/**
 * Billing回调
 * */
public interface IBillingCallback<T> {
    // 回调成功
    void onSucceed(g_2 result, List<T> list);

    // 失败
    void onFailed(int code, String message);
}
