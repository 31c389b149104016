/*
 * Walks the Android/data document tree through DocumentsContract child queries. listChildren is
 * the only place that queries the ContentResolver, and every uri is built under
 * ANDROID_DATA_TREE_URI, so all access depends on that single tree grant. getAndroidDataUri lists
 * the app folders, getAndroidDataCacheUri picks a folder's cache child, and scanFile walks a
 * folder breadth-first for media files.
 */
package com.obsavel.framework.common.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document

/**
 * Reads other apps' folders under Android/data through the storage access framework (Android 11
 * on). Everything works inside the document tree of Android/data
 * (content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata), which the user
 * grants once; without that grant the lists are empty.
 */
object CleanRDataUtil {

    private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
    private const val ANDROID_DATA_DOCUMENT_ID = "primary:Android/data"
    private const val CACHE_FOLDER = "cache"

    /** The Android/data tree that the user grants through the folder picker. */
    @JvmField
    val ANDROID_DATA_TREE_URI: Uri =
        DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_AUTHORITY, ANDROID_DATA_DOCUMENT_ID)

    /** Whether the Android/data tree is granted (a grant the app has taken as persistable). */
    @JvmStatic
    fun hasAndroidDataGrant(contentResolver: ContentResolver): Boolean =
        contentResolver.persistedUriPermissions.any { it.uri == ANDROID_DATA_TREE_URI && it.isReadPermission }

    /** Which files [scanFile] keeps, by MIME type prefix. */
    enum class MediaMimeType(vararg val prefixes: String) {
        /**
         * Matching is by prefix, so MEDIA keeps any image or video subtype, such as image/jpeg or
         * video/mp4, but not audio.
         */
        MEDIA("image/", "video/")
    }

    /** One file found by [scanFile]. */
    data class DocumentData(val name: String, val size: Long, val uri: Uri, val type: String)

    private class Child(val documentId: String, val name: String, val mimeType: String, val size: Long)

    /**
     * The app folders under Android/data: folder name (the package name) to the folder's document
     * uri.
     */
    @JvmStatic
    fun getAndroidDataUri(contentResolver: ContentResolver): Map<String, Uri> {
        /**
         * LinkedHashMap keeps the provider's row order. Only directories become entries, and if
         * two share a name, the later one replaces the earlier.
         */
        val folders = LinkedHashMap<String, Uri>()
        for (child in listChildren(contentResolver, ANDROID_DATA_DOCUMENT_ID)) {
            if (child.mimeType == Document.MIME_TYPE_DIR) {
                folders[child.name] = documentUri(child.documentId)
            }
        }
        return folders
    }

    /** The "cache" folder inside an app folder, or null when it has none. */
    @JvmStatic
    fun getAndroidDataCacheUri(contentResolver: ContentResolver, folderUri: Uri): Uri? {
        // getDocumentId needs a document uri, which the uris from getAndroidDataUri are. The name
        // match against cache is exact and case-sensitive.
        val cache = listChildren(contentResolver, DocumentsContract.getDocumentId(folderUri))
            .firstOrNull { it.mimeType == Document.MIME_TYPE_DIR && it.name == CACHE_FOLDER }
        return cache?.let { documentUri(it.documentId) }
    }

    /** Every file below the folder, at any depth, whose MIME type is of [mimeType]. */
    @JvmStatic
    fun scanFile(contentResolver: ContentResolver, folderUri: Uri, mimeType: MediaMimeType): List<DocumentData> {
        val files = ArrayList<DocumentData>()
        // A FIFO queue makes the walk breadth-first and iterative, so deep trees add no stack
        // depth. An unreadable folder contributes nothing and the walk goes on.
        val folders = ArrayDeque<String>()
        folders.add(DocumentsContract.getDocumentId(folderUri))
        while (folders.isNotEmpty()) {
            for (child in listChildren(contentResolver, folders.removeFirst())) {
                if (child.mimeType == Document.MIME_TYPE_DIR) {
                    folders.add(child.documentId)
                } else if (mimeType.prefixes.any { child.mimeType.startsWith(it) }) {
                    files.add(DocumentData(child.name, child.size, documentUri(child.documentId), child.mimeType))
                }
            }
        }
        return files
    }

    private fun documentUri(documentId: String): Uri =
        DocumentsContract.buildDocumentUriUsingTree(ANDROID_DATA_TREE_URI, documentId)

    /** The children of a document; empty when the folder cannot be read (no grant). */
    private fun listChildren(contentResolver: ContentResolver, documentId: String): List<Child> {
        // The children uri is built under the tree, so nested document ids are queried through the
        // same tree grant.
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(ANDROID_DATA_TREE_URI, documentId)
        val projection = arrayOf(
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_SIZE
        )
        val children = ArrayList<Child>()
        try {
            // Columns are read by position, matching the projection order; a null name or MIME
            // type becomes an empty string.
            contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    children.add(
                        Child(
                            cursor.getString(0),
                            cursor.getString(1) ?: "",
                            cursor.getString(2) ?: "",
                            cursor.getLong(3)
                        )
                    )
                }
            }
        } catch (e: SecurityException) {
            // No grant for the tree.
        }
        return children
    }
}
