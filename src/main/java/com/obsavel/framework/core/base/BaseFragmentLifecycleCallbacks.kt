/*
 * Fragment lifecycle callbacks that write a debug line for six lifecycle events, naming each
 * fragment by its simple class name. Events that are not overridden here, such as started, stopped
 * and view created, use the base class's empty implementations.
 */
package com.obsavel.framework.core.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Logs the lifecycle of the fragments of one activity under that activity's tag.
 */
class BaseFragmentLifecycleCallbacks(private val tag: String) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Attached comes before created for each fragment, so the log shows them in that order.
     */
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        Log.d(tag, "onFragmentAttached: ${f.javaClass.simpleName}")
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        Log.d(tag, "onFragmentCreated: ${f.javaClass.simpleName}")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        Log.d(tag, "onFragmentResumed: ${f.javaClass.simpleName}")
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        Log.d(tag, "onFragmentPaused: ${f.javaClass.simpleName}")
    }

    /**
     * Only class names reach the log, so two instances of one fragment class log identical lines.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        Log.d(tag, "onFragmentDestroyed: ${f.javaClass.simpleName}")
    }

    /**
     * Detached is the last event logged for a fragment, after destroyed.
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        Log.d(tag, "onFragmentDetached: ${f.javaClass.simpleName}")
    }
}
