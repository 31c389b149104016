/*
 * Small callable objects that either fill an ARouter Postcard with extras before a navigation or
 * react once an action finishes. Each keeps only the data it needs for the card, or the activity
 * it calls back into.
 */
package com.obsavel.moudule_privatealbum.ui.album

import com.alibaba.android.arouter.facade.Postcard
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.moudule_privatealbum.ui.AlbumPickerActivity
import com.obsavel.moudule_privatealbum.ui.preview.ImagePreviewActivity

/** Opens the picker on the album's shown tab. */
class PickerResultCallback(private val activity: PrivateAlbumActivity) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        // type is read when the object is invoked, not when it is built, so the picker gets the
        // tab that is shown at navigation time.
        postcard.withInt(AlbumPickerActivity.EXTRA_MEDIA_TYPE, activity.type)
    }
}

/** Opens the image preview on one hidden picture. */
class PicturePreviewListener(private val info: PrivateAlbumInfo?) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        ImagePreviewActivity.putMedia(postcard, info)
    }
}

/** Opens the video preview on one hidden video at path. */
class VideoPreviewListener(private val path: String, private val info: PrivateAlbumInfo?) : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        ImagePreviewActivity.putMedia(postcard, info)
        // This is written after putMedia, so this path replaces info's path under the same key;
        // with a null info, only the path is set.
        postcard.withString(ImagePreviewActivity.EXTRA_PATH, path)
    }
}

/** After an unhide, the album reloads and leaves select mode. */
class UnhideResultCallback(private val activity: PrivateAlbumActivity) : () -> Unit {
    override fun invoke() = activity.refreshAlbum()
}
