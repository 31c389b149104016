package com.obsavel.framework.common.widget.recyclerview

/**
 * A list row's click, handed to the row's binding as a variable.
 */
interface OnUserActionListener<T> {
    fun onItemClick(item: T)
}
