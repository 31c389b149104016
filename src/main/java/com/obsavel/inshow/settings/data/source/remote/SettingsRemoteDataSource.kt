/*
 * Fetches the subscribe config over HTTP with OkHttp on the IO dispatcher and parses the JSON body
 * into a SubscribeResponse. Every failure becomes null, so callers only check for null. The base
 * URL is read on every call, so a changed property takes effect on the next request.
 */
package com.obsavel.inshow.settings.data.source.remote

import com.google.gson.JsonParseException
import com.obsavel.framework.common.utils.GsonUtils
import com.obsavel.inshow.settings.data.source.ISettingsDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The settings server. Its address is a setting: the system property "settings.base_url", by
 * default a server on this machine.
 */
object SettingsRemoteDataSource : ISettingsDataSource {

    private const val BASE_URL_LOCAL = "http://127.0.0.1:8092/"

    /**
     * One client is shared by all calls. Connecting and reading may each take up to 15 seconds
     * before failing with an IOException.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private fun baseUrl(): String = System.getProperty("settings.base_url", BASE_URL_LOCAL)

    /** GET subscribe/config; null for an unreachable server, an HTTP error or a body that is no config. */
    override suspend fun loadSubscribeConfig(): SubscribeResponse? = withContext(Dispatchers.IO) {
        // The base must end with a slash, since the path is appended to it directly.
        val request = Request.Builder().url(baseUrl() + "subscribe/config").build()
        try {
            client.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body.isNullOrBlank()) null
                else GsonUtils.fromJson<SubscribeResponse?>(body)
            }
        } catch (e: IOException) {
            null
        } catch (e: JsonParseException) {
            null
        }
    }
}
