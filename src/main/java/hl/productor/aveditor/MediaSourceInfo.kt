/*
 * Reads a media file's video width, height and duration once, in the constructor, through
 * MediaMetadataRetriever, and keeps them for the three getters.
 */
package hl.productor.aveditor

import android.media.MediaMetadataRetriever

/**
 * Width, height and duration (ms) of the media file at [path], read once when it is built. A value
 * the file does not carry is 0.
 */
class MediaSourceInfo(path: String) {
    private val width: Int
    private val height: Int
    private val duration: Long

    init {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // A key the file does not carry, or a non-numeric value, becomes 0 instead of
            // throwing.
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } finally {
            // This runs even when setDataSource throws, so the retriever is always released; the
            // exception still leaves the constructor.
            retriever.release()
        }
    }

    fun getWidth(): Int = width

    fun getHeight(): Int = height

    fun getDuration(): Long = duration
}
