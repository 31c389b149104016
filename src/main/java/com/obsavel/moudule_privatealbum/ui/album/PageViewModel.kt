/*
 * Holds one tab's media list in LiveData, filled from PrivateAlbumInfoDao by mediaType.
 */
package com.obsavel.moudule_privatealbum.ui.album

import androidx.lifecycle.MutableLiveData
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO

/** The hidden media of one album tab, newest first. */
class PageViewModel(private val privateAlbumInfoDao: PrivateAlbumInfoDao) : BaseViewModel() {

    val mediaList = MutableLiveData<List<PrivateAlbumInfo>>()

    fun load(mediaType: Int) {
        // The query runs on the IO coroutine, so postValue is used. If reloads come quickly they
        // may coalesce, and only the last posted list reaches observers.
        launchOnIO { mediaList.postValue(privateAlbumInfoDao.loadByMediaType(mediaType)) }
    }
}
