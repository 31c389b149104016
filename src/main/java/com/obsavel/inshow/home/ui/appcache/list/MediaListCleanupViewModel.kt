/*
 * Keeps MediaListCleanupActivity's state: the activity fills groups once from the scan, edits it
 * in place on selection and delete, and sets maxSelectCount in showGroups.
 */
package com.obsavel.inshow.home.ui.appcache.list

import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.home.data.entity.CachesMediaEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MediaListCleanupViewModel @Inject constructor() : BaseViewModel() {
    /** The app groups on the list; kept here so they outlive a configuration change. */
    val groups = ArrayList<CachesMediaEntity>()

    /** How many files the list holds: the most that can be selected. */
    var maxSelectCount = 0
}
