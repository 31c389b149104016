package com.obsavel.inshow.settings.data.source.remote

import com.obsavel.inshow.settings.data.source.ISettingsDataSource

object SettingsRemoteDataSource : ISettingsDataSource
