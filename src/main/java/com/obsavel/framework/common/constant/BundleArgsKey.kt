package com.obsavel.framework.common.constant

/** Keys of the extras that screens hand each other. */
object BundleArgsKey {

    /** One cached picture or video (CachesMediaItemEntity) that a preview screen shows. */
    const val CACHES_MEDIA_BEAN = "caches_media_bean"
}
