/*
 * Exposes the album repository and the album info DAO from the application-wide component to code
 * that is not field-injected. Because the interface is installed in SingletonComponent, callers
 * fetch it with Hilt's EntryPoints or EntryPointAccessors using the application context, and they
 * get the same singleton instances that injected classes receive.
 */
package com.obsavel.moudule_privatealbum.di

import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The album's singletons for the screens that Hilt does not inject (the album, its tabs and the
 * previews); SingletonC answers with its privateAlbumRepository and imageDetailInfoDao providers.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PrivateAlbumEntryPoint {
    fun privateAlbumRepository(): IPrivateAlbumRepository

    fun privateAlbumInfoDao(): PrivateAlbumInfoDao
}
