/*
 * Carries one nullable listener; its own class lets EventBus subscribers receive only this
 * screen's event.
 */
package com.obsavel.framework.common.utils.storage

/**
 * EventBus event: the user agreed to grant storage permission on a screen with fromType 3; the
 * subscriber asks for the permission and reports to [permissionListener].
 */
class StoragePermissionBeanForPrivateAlbum {
    var permissionListener: PermissionListener? = null
}
