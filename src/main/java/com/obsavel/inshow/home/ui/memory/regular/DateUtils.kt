package com.obsavel.inshow.home.ui.memory.regular

/** Time texts of the smart-cleanup screen. */
object DateUtils {
    /** "HH:mm", e.g. 7, 5 -> "07:05". */
    @JvmStatic
    fun clockFormat(hour: Int, minute: Int): String = "%02d:%02d".format(hour, minute)
}
