/*
 * The private album's file operations; each call returns only the items it actually handled.
 */
package com.obsavel.moudule_privatealbum.data.source

import android.content.Context
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo

interface IPrivateAlbumRepository {
    /** Moves the media into the album's private folder and records them; returns the ones moved. */
    suspend fun hide(context: Context, list: List<PrivateAlbumInfo>): List<PrivateAlbumInfo>

    /** Moves the media back to where they were hidden from and drops their records. */
    suspend fun unhide(context: Context, list: List<PrivateAlbumInfo>): List<PrivateAlbumInfo>

    /** Deletes the hidden files and their records. */
    suspend fun delete(list: List<PrivateAlbumInfo>): List<PrivateAlbumInfo>
}
