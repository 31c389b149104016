/*
 * Records the running application and the screen size in static fields during onCreate. Every
 * accessor reads the same lateinit field, so calling any of them before onCreate throws instead of
 * returning null.
 */
package com.obsavel.framework.core.base

import android.app.Application
import android.content.Context

/**
 * Application base. The app's Application extends it; the companion hands the running instance to
 * code that has no context of its own.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Stored first, so the rest of startup, including subclasses after super.onCreate, can
        // reach the instance.
        app = this
        // The sizes come from the display metrics at startup, in the orientation of that moment,
        // and are not updated here on rotation or resize.
        val metrics = resources.displayMetrics
        WIDTH = metrics.widthPixels
        HEIGHT = metrics.heightPixels
    }

    /**
     * Work that needs storage permission. Called once the user grants it; the app's Application
     * overrides it.
     */
    open fun initAfterCheckPermit() {}

    /**
     * instance, getInstance() and getContext() all return the same object; getContext() only
     * narrows the type to Context.
     */
    companion object {
        private lateinit var app: BaseApplication

        /**
         * The in-app language ("en-US" style); empty means follow the system locale.
         */
        @JvmField
        var lang: String? = null

        /** Screen size in pixels, read when the application starts. */
        var WIDTH: Int = 0
        var HEIGHT: Int = 0

        // The JVM getter is renamed so that it does not clash with getInstance().
        @get:JvmName("instance")
        val instance: BaseApplication
            get() = app

        @JvmStatic
        fun getInstance(): BaseApplication = app

        @JvmStatic
        fun getContext(): Context = app
    }
}
