/*
 * Compares the language code of the first locale in the context's configuration with "ru".
 */
package com.obsavel.framework.common.utils.language

import android.content.Context

object LocalManageUtil {

    /** Whether the context's resources are in Russian. */
    @JvmStatic
    fun isLanguageRu(context: Context): Boolean =
        context.resources.configuration.locales[0].language == "ru"
}
