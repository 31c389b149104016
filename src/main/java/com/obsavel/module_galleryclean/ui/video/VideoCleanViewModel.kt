/*
 * Holds the device's video list, newest first, as LiveData that the video clean screen observes
 * and reloads after deletes.
 */
package com.obsavel.module_galleryclean.ui.video

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.obsavel.framework.common.data.entity.ImageDetailInfo
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.module_galleryclean.utils.GalleryMediaLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** View model of the video clean screen (`/gallery/video_clean`): the device's videos, newest first. */
@HiltViewModel
class VideoCleanViewModel @Inject constructor() : BaseViewModel() {
    val videos = MutableLiveData<List<ImageDetailInfo>>()

    fun loadVideos(context: Context) {
        // The IO job keeps only the application context, so it holds no reference to the activity
        // that called it.
        val appContext = context.applicationContext
        // postValue is needed because the query runs off the main thread; if several loads
        // overlap, the last post wins.
        launchOnIO { videos.postValue(GalleryMediaLoader.query(appContext, video = true)) }
    }
}
