/*
 * Passes the subscribe config call straight through to the data source it was given, adding
 * nothing.
 */
package com.obsavel.inshow.settings.data.source

/**
 * The settings repository over its remote data source.
 */
class DefaultSettingsRepository(private val remoteDataSource: ISettingsDataSource) : ISettingsRepository {

    override suspend fun loadSubscribeConfig() = remoteDataSource.loadSubscribeConfig()
}
