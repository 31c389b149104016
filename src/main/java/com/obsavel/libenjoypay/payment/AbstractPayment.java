package com.obsavel.libenjoypay.payment;

import android.content.Context;

import com.obsavel.libenjoypay.callback.IPayCallback;
import com.obsavel.libenjoypay.callback.IQueryCallback;
import com.obsavel.libenjoypay.callback.IRestoreCallback;

import f.i.b.g_2;

public abstract class AbstractPayment {

    public abstract AbstractPayment init(Context context);

    public abstract void startPay(g_2 mActivity, String productId, boolean mSubs, IPayCallback ienpayCallback);

    public abstract void restore(g_2 mActivity, IRestoreCallback ienpayCallback);

    public abstract void restoreOnLaunch(g_2 mActivity, int type, IRestoreCallback iRestoreCallback);

    public abstract void queryOrderStatus(g_2 mActivity, String mAccessToken, String mReceiptData, IQueryCallback iQueryCallback);
}
