/*
 * One process-wide flag telling the private album's screens whether select mode is on.
 */
package com.obsavel.moudule_privatealbum

/** Whether the private album's lists are in select mode (shared by the album screen and its tabs). */
object AlbumSelectMode {
    @JvmStatic
    var isSelectMode = false
}
