package com.obsavel.module_galleryclean.ui.video

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VideoCleanViewModel @Inject constructor() : BaseViewModel()
