package com.obsavel.inshow.home.ui.home

import android.util.Log
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.libenjoypay.callback.IRestoreCallback

/** Restore on launch: a restored subscription turns the subscription flag on, none turns it off. */
class RestoreCallback : IRestoreCallback {
    override fun onRestoreSucceed() {
        VipPref.googlePlaySub = true
    }

    override fun onRestoreFailed(status: Int?, message: String?) {
        Log.d("HomeActivity", "restore failed: $status $message")
        VipPref.googlePlaySub = false
    }
}
