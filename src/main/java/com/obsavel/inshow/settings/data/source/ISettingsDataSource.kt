package com.obsavel.inshow.settings.data.source

interface ISettingsDataSource
