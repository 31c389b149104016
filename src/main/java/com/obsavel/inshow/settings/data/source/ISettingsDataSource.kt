package com.obsavel.inshow.settings.data.source

import com.obsavel.inshow.settings.data.source.remote.SubscribeResponse

/**
 * Where the settings data comes from.
 */
interface ISettingsDataSource {
    /** The subscribe config (paywall plans and trial switch); null when it cannot be loaded. */
    suspend fun loadSubscribeConfig(): SubscribeResponse?
}
