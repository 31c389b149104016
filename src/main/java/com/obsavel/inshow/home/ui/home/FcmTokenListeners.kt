package com.obsavel.inshow.home.ui.home

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/** Logs the FCM registration token once it is known. */
class FcmTokenCompleteListener(private val activity: Activity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && !activity.isFinishing) {
            Log.d("HomeActivity", "setupFCM: token ${task.result}")
        }
    }
}

object FcmTokenFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.w("HomeActivity", "setupFCM: failed", e)
    }
}
