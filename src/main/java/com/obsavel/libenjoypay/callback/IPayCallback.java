package com.obsavel.libenjoypay.callback;

/**
 * 支付回调接口
 * */
public interface IPayCallback {
    // 支付成功
    void onPaySucceed(String productId);

    // 支付失败
    void onPayFailed(Integer status, String message);

    // 取消支付
    void onPayCancel();
}
