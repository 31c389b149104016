package com.obsavel.inshow.settings.data.source

import com.obsavel.inshow.settings.data.source.remote.SubscribeResponse

/**
 * The settings data the screens and workers read.
 */
interface ISettingsRepository {
    /** The subscribe config; null when it cannot be loaded. */
    suspend fun loadSubscribeConfig(): SubscribeResponse?
}
