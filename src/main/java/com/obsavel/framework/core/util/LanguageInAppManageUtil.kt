/*
 * Builds a context whose configuration carries the in-app locale, leaving the original context as
 * it was.
 */
package com.obsavel.framework.core.util

import android.content.Context
import android.content.res.Configuration
import com.obsavel.framework.core.base.BaseApplication
import java.util.Locale

/**
 * Applies the in-app language to a context.
 */
object LanguageInAppManageUtil {

    /**
     * Returns a context whose resources use the in-app language ([BaseApplication.lang], "en-US"
     * or "en_US" style). With no in-app language set, the context is returned unchanged, so the
     * system locale applies.
     */
    @JvmStatic
    fun setLocal(context: Context): Context {
        val lang = BaseApplication.lang
        if (lang.isNullOrEmpty()) {
            return context
        }
        // Underscores become hyphens for the BCP 47 parser, so "en_US" becomes "en-US" and parses
        // as English, United States.
        val locale = Locale.forLanguageTag(lang.replace('_', '-'))
        // A copy is made, so the original context's configuration is not modified.
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // A new context carries the locale; callers must use the returned context, not the one
        // they passed in.
        return context.createConfigurationContext(config)
    }
}
