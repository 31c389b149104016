package com.obsavel.inshow.settings.data.source

class DefaultSettingsRepository(private val remoteDataSource: ISettingsDataSource) : ISettingsRepository
