package com.obsavel.module_galleryclean.ui.video

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** View model of the video clean screen (`/gallery/video_clean`, layout gallery_activity_video_clean). */
@HiltViewModel
class VideoCleanViewModel @Inject constructor() : BaseViewModel()
