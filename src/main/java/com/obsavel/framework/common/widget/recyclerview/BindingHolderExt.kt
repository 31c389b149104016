/*
 * An extension for BaseDataBindingHolder that edits the binding and flushes it right away.
 */
package com.obsavel.framework.common.widget.recyclerview

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Runs [block] on the holder's binding and then applies the bindings at once, so the row shows the
 * new values before it is drawn.
 */
fun <B : ViewDataBinding> BaseDataBindingHolder<B>.executeBinding(block: B.() -> Unit) {
    // A holder without a binding skips the block entirely.
    dataBinding?.run {
        block()
        executePendingBindings()
    }
}
