/*
 * Turns push payloads, app links and widget taps into an ARouter navigation to a feature screen.
 * An Intent enters through routeUnifiedIntent, which picks a source string, pulls a deep-link
 * keyword from extras or the URI, and hands it to route. route asks buildRouteSpec for a
 * RouteSpec; its path feeds ARouter, and its extras lambda stamps the Postcard with source flags
 * and message fields. The result comes back through a NavCallback, which tracks success or failure
 * and, when the target is lost or interrupted, opens the main page instead. The private-album
 * target is chosen from stored preferences at the moment of routing.
 */
package com.obsavel.framework.common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.obsavel.framework.common.mmkv.GuidePref
import com.obsavel.framework.common.mmkv.PrivateAlbumPref
import com.obsavel.framework.common.utils.StatisticsAgent

/**
 * 统一深链路由入口。
 * 支持 FCM/本地推送、谷歌深链、外部传入 Deeplink 的统一解析与 ARouter 跳转。
 */
object UnifiedDeepLinkRouter {
    /**
     * Intent extra keys a caller sets so routeUnifiedIntent can recover the source, keyword,
     * content id, message text and day count. EXTRA_MESSAGE_CONTENT is also reused as the Postcard
     * key for the message body.
     */
    const val EXTRA_DEEPLINK = "extra_unified_deeplink"
    const val EXTRA_SOURCE = "extra_unified_deeplink_source"
    const val EXTRA_CONTENT_ID = "extra_unified_deeplink_content_id"
    const val EXTRA_MESSAGE_TITLE = "extra_unified_deeplink_message_title"
    const val EXTRA_MESSAGE_CONTENT = "extra_unified_deeplink_message_content"
    const val EXTRA_TIME_PUSH_DAYS = "extra_unified_deeplink_time_push_days"

    /**
     * Source values that route and trackResult compare against. firebase and local set push flags
     * on the Postcard, and only firebase and google emit navigation-result events.
     */
    const val SOURCE_FIREBASE = "firebase"
    const val SOURCE_LOCAL = "local"
    const val SOURCE_GOOGLE = "google"
    const val SOURCE_APP_WIDGET = "app_widget"

    /**
     * buildRouteSpec matches these keywords by exact, case-sensitive equality. So "photoclean"
     * falls through to the main page, while "PhotoClean" and "photo_clean" both open the gallery
     * check screen.
     */
    const val DEEPLINK_PHOTO_CLEAN = "PhotoClean"
    private const val DEEPLINK_PHOTO_CLEAN_LEGACY = "photo_clean"
    const val DEEPLINK_VIDEO_CLEAN = "video_clean"
    const val DEEPLINK_CLEAN = "Clean"
    const val DEEPLINK_CLEAN_FU = "Clean_fu"
    const val DEEPLINK_PHOTO_CLEAN_FU = "PhotoClean_fu"
    const val DEEPLINK_PHOTO_CLEAN_FU_TIME = "PhotoClean_fu_time"
    const val DEEPLINK_VIDEO_RESTORE = "VideoRestore"
    const val DEEPLINK_PHOTO_RESTORE = "PhotoRestore"
    const val DEEPLINK_FILE_RESTORE = "FileRestore"
    const val DEEPLINK_APP_CACHE = "Appcache"
    const val DEEPLINK_SENSITIVE_PERMISSIONS = "sensitive_permissions"
    const val DEEPLINK_IMAGE_COMPRESSOR = "image_compressor"
    const val DEEPLINK_SMART_CLEAN = "Smartclean"
    const val DEEPLINK_LARGE_FILE = "Largefile"
    const val DEEPLINK_UNINSTALL = "Uninstall"
    const val DEEPLINK_PRIVATE_PHOTOS = "Privatephotos"

    /**
     * These keywords are not public constants. SpeedUp, Cooling and PowerSaving also put
     * key_from_type on the Postcard.
     */
    private const val DEEPLINK_SPEED_UP = "SpeedUp"
    private const val DEEPLINK_COOLING = "Cooling"
    private const val DEEPLINK_POWER_SAVING = "PowerSaving"
    private const val DEEPLINK_APP_WIDGET = "widget"

    /** A widget tap (key_from_type) opens its feature as the feature's deep link does. */
    private val APP_WIDGET_DEEPLINKS = mapOf(
        "key_from_phone_booster" to DEEPLINK_SPEED_UP,
        "key_from_phone_cooler" to DEEPLINK_COOLING,
        "key_from_power_saving" to DEEPLINK_POWER_SAVING,
        "key_from_rubbish_clean" to DEEPLINK_CLEAN,
    )

    /**
     * Navigates to the screen for deeplink and reports the outcome later through the callback. The
     * Boolean it returns is true for every input, including null or unknown links, which go to the
     * main page. A null link becomes an empty string and whitespace is trimmed, so " Clean " and
     * "Clean" route alike.
     */
    fun route(
        context: Context,
        deeplink: String?,
        source: String,
        contentId: String? = null,
        messageTitle: String? = null,
        messageContent: String? = null,
        appWidget: String? = null,
    ): Boolean {
        val normalizedDeepLink = deeplink?.trim().orEmpty()
        val routeSpec = buildRouteSpec(
            deepLink = normalizedDeepLink,
            source = source,
            contentId = contentId,
            messageTitle = messageTitle,
            messageContent = messageContent,
        )
        val postcard = ARouter.getInstance().build(routeSpec.path)
        // NEW_TASK allows context to be a non-Activity Context, such as an application context,
        // when starting the target activity.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The spec's extras are applied before the widget string, so the widget string is added
        // alongside whatever the spec set.
        routeSpec.extras(postcard)
        appWidget?.let { postcard.withString("key_is_from_app_widget", it) }
        postcard.navigation(context, object : NavCallback() {
            override fun onArrival(postcard: Postcard?) {
                trackResult(source, normalizedDeepLink, true)
            }

            // onLost and onInterrupt both send the user to the main page first and then record a
            // failure; onArrival only records success.
            override fun onLost(postcard: Postcard?) {
                fallbackToHome(context)
                trackResult(source, normalizedDeepLink, false)
            }

            override fun onInterrupt(postcard: Postcard?) {
                fallbackToHome(context)
                trackResult(source, normalizedDeepLink, false)
            }
        })
        return true
    }

    /**
     * Returns false when the intent has no EXTRA_SOURCE and is neither a Google app link nor a
     * widget tap, or when no deep link can be extracted. In those cases nothing is navigated or
     * tracked.
     */
    fun routeUnifiedIntent(activity: Activity, intent: Intent): Boolean {
        // An explicit EXTRA_SOURCE wins over the URI check, so a local push that carries an
        // app-link URI is still tracked as local.
        val source = intent.getStringExtra(EXTRA_SOURCE) ?: run {
            if (isGoogleDeepLink(intent)) {
                SOURCE_GOOGLE
            } else if (intent.hasExtra("key_is_from_app_widget")) {
                SOURCE_APP_WIDGET
            } else {
                return false
            }
        }
        // Widget taps ignore EXTRA_DEEPLINK and the URI and use the key_from_type mapping instead.
        // A missing or unmapped type yields null, and the method returns false. Example:
        // key_from_phone_cooler gives Cooling, which opens /home/cool_down.
        val deepLink = (if (source == SOURCE_APP_WIDGET) APP_WIDGET_DEEPLINKS[intent.getStringExtra("key_from_type")]
            else extractDeeplink(intent)) ?: return false
        // The time-push click event is recorded before navigation starts, so it counts even if
        // navigation later fails.
        trackLocalTimePushClickIfNeeded(source, deepLink, intent)
        return route(
            context = activity,
            deeplink = deepLink,
            source = source,
            contentId = intent.getStringExtra(EXTRA_CONTENT_ID),
            messageTitle = intent.getStringExtra(EXTRA_MESSAGE_TITLE),
            messageContent = intent.getStringExtra(EXTRA_MESSAGE_CONTENT),
            appWidget = intent.getStringExtra("key_is_from_app_widget"),
        )
    }

    /**
     * 为跳转附加推送来源、内容 ID、深链及消息文案等标准化参数。
     */
    private fun attachPushSource(
        postcard: Postcard,
        source: String,
        contentId: String?,
        deepLink: String,
        messageTitle: String?,
        messageContent: String?,
    ) {
        // Only firebase and local sources get a push flag. google and widget sources still receive
        // the deep link and any message fields.
        if (source == SOURCE_FIREBASE) {
            postcard.withBoolean("key_is_from_remote_push", true)
        } else if (source == SOURCE_LOCAL) {
            postcard.withBoolean("key_is_from_local_push", true)
        }
        contentId?.let { postcard.withString("key_local_push_content_id", it) }
        // The keyword is written for every spec that calls this method, so the target screen can
        // tell which link opened it.
        postcard.withString("key_local_push_deep_link", deepLink)
        messageTitle?.let { postcard.withString("key_from_type_result_tip", it) }
        messageContent?.let { postcard.withString(EXTRA_MESSAGE_CONTENT, it) }
        // Only PhotoClean_fu_time marks the launch as coming from a notification, whatever the
        // source.
        if (deepLink == DEEPLINK_PHOTO_CLEAN_FU_TIME) {
            postcard.withBoolean("key_is_from_notification", true)
        }
    }

    private fun trackResult(source: String, deepLink: String, success: Boolean) {
        val params = Bundle().apply {
            putString("deeplink", deepLink)
            putString("source", source)
        }
        // local and app_widget sources match no branch, so their navigation results are not
        // tracked.
        when (source) {
            SOURCE_FIREBASE -> StatisticsAgent.onFbEvent(
                if (success) "推送_深链_跳转成功" else "推送_深链_跳转失败",
                params
            )

            SOURCE_GOOGLE -> StatisticsAgent.onFbEvent(
                if (success) "深链_跳转成功" else "深链_跳转失败",
                params
            )
        }
    }

    /**
     * A non-blank EXTRA_DEEPLINK takes priority over the Intent's data URI; a blank one is treated
     * as absent.
     */
    fun extractDeeplink(intent: Intent): String? {
        val directDeeplink = intent.getStringExtra(EXTRA_DEEPLINK)?.takeIf { it.isNotBlank() }
        if (!directDeeplink.isNullOrBlank()) {
            return directDeeplink
        }
        return extractDeeplink(intent.data)
    }

    fun extractDeeplink(uri: Uri?): String? {
        if (uri == null) return null

        // Query parameters are tried in a fixed order, and the first non-blank one wins. For
        // ?deeplink=Clean&target=Uninstall the result is Clean.
        uri.getQueryParameter("deepAct")?.takeIf { it.isNotBlank() }?.let { return it }
        uri.getQueryParameter("deeplink")?.takeIf { it.isNotBlank() }?.let { return it }
        uri.getQueryParameter("clickValue")?.takeIf { it.isNotBlank() }?.let { return it }
        uri.getQueryParameter("target")?.takeIf { it.isNotBlank() }?.let { return it }

        // With no usable parameter, the last path segment is the keyword. HOME in any letter case
        // yields null, and .../open/Appcache yields Appcache.
        return uri.lastPathSegment
            ?.takeIf { it.isNotBlank() && !it.equals("HOME", ignoreCase = true) }
    }

    /**
     * Maps a keyword to a screen path plus a function that route later applies to the Postcard.
     * Widget, data-recovery and unmatched keywords get no push extras. Unmatched keywords,
     * including the empty string, go to the main page.
     */
    private fun buildRouteSpec(
        deepLink: String,
        source: String,
        contentId: String?,
        messageTitle: String?,
        messageContent: String?,
    ): RouteSpec {
        return when (deepLink) {
            DEEPLINK_APP_WIDGET -> RouteSpec(
                path = "/mainpage//mainpage"
            )

            DEEPLINK_PHOTO_CLEAN,
            DEEPLINK_PHOTO_CLEAN_LEGACY,
            DEEPLINK_PHOTO_CLEAN_FU,
            -> simpleRoute(
                path = "/gallery/check",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            DEEPLINK_VIDEO_CLEAN -> simpleRoute(
                path = "/gallery/video_clean",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            DEEPLINK_CLEAN,
            DEEPLINK_CLEAN_FU,
            -> simpleRoute(
                path = "/home/cacheClean",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            // PhotoClean_fu_time opens the same cache-clean screen as Clean. It differs only by
            // the notification flag that attachPushSource adds for this keyword.
            DEEPLINK_PHOTO_CLEAN_FU_TIME -> simpleRoute(
                path = "/home/cacheClean",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            // Restore keywords pass only a scan type and an auto-scan flag, with no source or
            // message extras.
            DEEPLINK_VIDEO_RESTORE -> dataRecoveryRoute("VIDEO")

            DEEPLINK_PHOTO_RESTORE -> dataRecoveryRoute("PHOTO")

            DEEPLINK_FILE_RESTORE -> dataRecoveryRoute("DOCUMENT")

            DEEPLINK_APP_CACHE -> simpleRoute(
                path = "/home/media_cleanup",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            DEEPLINK_SENSITIVE_PERMISSIONS -> simpleRoute(
                path = "/home/permission_sensitive",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            DEEPLINK_IMAGE_COMPRESSOR -> simpleRoute(
                path = "/album/compress_picker",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            DEEPLINK_SMART_CLEAN -> simpleRoute(
                path = "/home/memory_regular_cleanup",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            DEEPLINK_LARGE_FILE -> simpleRoute(
                path = "/home/large_file_cleanup",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            DEEPLINK_UNINSTALL -> simpleRoute(
                path = "/home/uninstall",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
            )

            // The private-album path is resolved when the spec is built, so it reflects the
            // password and notice preferences stored at that moment.
            DEEPLINK_PRIVATE_PHOTOS -> privateAlbumRoute(
                source = source,
                contentId = contentId,
                deepLink = deepLink,
            )

            DEEPLINK_SPEED_UP -> simpleRoute(
                path = "/home/speedup",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
                fromType = "key_from_phone_booster",
            )

            DEEPLINK_COOLING -> simpleRoute(
                path = "/home/cool_down",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
                fromType = "key_from_phone_cooler",
            )

            DEEPLINK_POWER_SAVING -> simpleRoute(
                path = "/home/save_power",
                source = source,
                contentId = contentId,
                deepLink = deepLink,
                messageTitle = messageTitle,
                messageContent = messageContent,
                fromType = "key_from_power_saving",
            )

            else -> RouteSpec(path = "/mainpage//mainpage")
        }
    }

    /**
     * Wraps attachPushSource in the spec's extras lambda. The captured arguments are applied only
     * when route invokes the lambda on its Postcard.
     */
    private fun simpleRoute(
        path: String,
        source: String,
        contentId: String?,
        deepLink: String,
        messageTitle: String?,
        messageContent: String?,
        fromType: String? = null,
    ): RouteSpec {
        return RouteSpec(
            path = path,
            extras = {
                attachPushSource(
                    postcard = it,
                    source = source,
                    contentId = contentId,
                    deepLink = deepLink,
                    messageTitle = messageTitle,
                    messageContent = messageContent,
                )
                if (fromType != null) {
                    // Gives the speed-up, cooling and power-saving screens the same key_from_type
                    // value that APP_WIDGET_DEEPLINKS maps to them.
                    it.withString("key_from_type", fromType)
                }
            }
        )
    }

    private fun dataRecoveryRoute(scanType: String): RouteSpec {
        return RouteSpec(
            path = "/datarecovery/home",
            extras = {
                it.withString("key_scan_type", scanType)
                it.withBoolean("key_auto_trigger_scan", true)
            }
        )
    }

    /**
     * Chooses the private-album entry screen from stored state. With no password and the notice
     * preference true, it returns /album/album_notice. With no password otherwise, it returns
     * /album/passwordset, and with a stored password /album/login.
     */
    fun privateAlbumPath(): String {
        val passwordExists = !PrivateAlbumPref.getPrivate_album_pass().isNullOrEmpty()
        val path = if (!passwordExists && GuidePref.getPrivateAlbumNotice()) {
            "/album/album_notice"
        } else {
            if (PrivateAlbumPref.getPrivate_album_pass().isNullOrEmpty()) {
                "/album/passwordset"
            } else {
                "/album/login"
            }
        }
        return path
    }

    /**
     * Message title and content are never forwarded for private photos, even when the push
     * supplied them.
     */
    private fun privateAlbumRoute(
        source: String,
        contentId: String?,
        deepLink: String,
    ): RouteSpec {
        return RouteSpec(
            path = privateAlbumPath(),
            extras = {
                attachPushSource(
                    postcard = it,
                    source = source,
                    contentId = contentId,
                    deepLink = deepLink,
                    messageTitle = null,
                    messageContent = null,
                )
            }
        )
    }

    private fun trackLocalTimePushClickIfNeeded(
        source: String,
        deepLink: String,
        intent: Intent,
    ) {
        // Only a local push with PhotoClean_fu_time logs the time-push click. The day count
        // defaults to 0 when the extra is missing.
        if (source != SOURCE_LOCAL || deepLink != DEEPLINK_PHOTO_CLEAN_FU_TIME) return
        val params = Bundle().apply {
            putInt("days", intent.getIntExtra(EXTRA_TIME_PUSH_DAYS, 0))
        }
        StatisticsAgent.onFbEvent("推送_时间型_点击", params)
    }

    private fun fallbackToHome(context: Context) {
        // Goes through the Context routeTo extension with NEW_TASK, the same flag route uses for
        // its own navigation.
        context.routeTo("/mainpage//mainpage", flags = Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun isGoogleDeepLink(intent: Intent): Boolean {
        // A plain substring test on the whole URI string: a URI containing app-links.example
        // anywhere, in host, path or query, counts as a Google link.
        return intent.data?.toString()?.contains("app-links.example") == true
    }

    /**
     * Pairs a destination path with a deferred Postcard configurator. The default no-op leaves the
     * Postcard with only what route itself sets.
     */
    data class RouteSpec(
        val path: String,
        val extras: (Postcard) -> Unit = {},
    )
}
