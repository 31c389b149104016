/*
 * A singleton with one constant answer. The companion creates the single instance when it is
 * initialized, and getInstance always returns that instance.
 */
package com.obsavel.framework.common.utils

/**
 * Which edition of the app is running.
 */
class CheckVersionTool private constructor() {

    /**
     * The app ships only as the Google Play edition, never as a China or Huawei Pro edition.
     */
    fun isChinaVersionOrIsHWProVersion(): Boolean = false

    companion object {
        private val instance = CheckVersionTool()

        @JvmStatic
        fun getInstance(): CheckVersionTool = instance
    }
}
