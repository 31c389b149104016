/*
 * Holds a media item's URI along with its pixels, durationMs and fileSize values.
 */
package com.lornelio.media.dedup

import android.net.Uri

private data class Meta(val uri: Uri, val pixels: Long, val durationMs: Long, val fileSize: Long)
