/*
 * Gives every IPayCallback method an empty body, so subclasses override only the outcomes they
 * need and the rest do nothing.
 */
package com.obsavel.libenjoypay.callback;

/**
 * 简单的支付回调，若不想覆写所有IPayCallback方法，可以继承这里
 * */
public abstract class SimplePayCallback implements IPayCallback {
    @Override
    public void onPaySucceed(String productId) {}

    @Override
    public void onPayFailed(Integer status, String message) {}

    @Override
    public void onPayCancel() {}
}
