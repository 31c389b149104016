/*
 * Restarts the animation only while the fragment still has a binding and is resumed, so a run that
 * arrives after the view is gone or the page is paused does nothing.
 */
package com.obsavel.inshow.settings.ui.purchases

/**
 * Runs after the storage animation has ended: plays it again while the paywall is shown.
 */
class StorageAnimationEndAction(val fragment: PurchasesFragment) : Runnable {

    override fun run() {
        if (fragment.binding != null && fragment.isResumed) {
            fragment.startStorageAnimation()
        }
    }
}
