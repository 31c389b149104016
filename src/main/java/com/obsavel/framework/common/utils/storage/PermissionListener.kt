/*
 * Callback pair: allow on a granted permission, refuse otherwise.
 */
package com.obsavel.framework.common.utils.storage

/**
 * The outcome of a permission request.
 */
interface PermissionListener {
    fun allow()
    fun refuse()
}
