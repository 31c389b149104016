/*
 * The contract each payment backend implements: init returns an AbstractPayment so calls can
 * chain, then purchase, restore, launch-time restore and order-status queries report their results
 * through the callbacks passed in.
 */
package com.obsavel.libenjoypay.payment;

import android.content.Context;

import com.obsavel.libenjoypay.callback.IPayCallback;
import com.obsavel.libenjoypay.callback.IQueryCallback;
import com.obsavel.libenjoypay.callback.IRestoreCallback;

import android.app.Activity;

public abstract class AbstractPayment {

    public abstract AbstractPayment init(Context context);

    public abstract void startPay(Activity mActivity, String productId, boolean mSubs, IPayCallback ienpayCallback);

    public abstract void restore(Activity mActivity, IRestoreCallback ienpayCallback);

    public abstract void restoreOnLaunch(Activity mActivity, int type, IRestoreCallback iRestoreCallback);

    public abstract void queryOrderStatus(Activity mActivity, String mAccessToken, String mReceiptData, IQueryCallback iQueryCallback);
}
