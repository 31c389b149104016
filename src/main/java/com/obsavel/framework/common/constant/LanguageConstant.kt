/*
 * Compile-time constants: one string key plus two distinct int codes, 1 and 2.
 */
package com.obsavel.framework.common.constant

object LanguageConstant {

    const val LANGUAGE_FROM_TYPE = "languageFromType"

    const val LANGUAGE_FROM_SPLASH = 1

    const val LANGUAGE_FROM_SETTINGS = 2

}
