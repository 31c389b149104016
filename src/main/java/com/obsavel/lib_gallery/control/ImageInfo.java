/*
 * Mutable record with public fields and no behavior. A field left unset keeps its default of null
 * or 0.
 */
package com.obsavel.lib_gallery.control;

import android.net.Uri;

/**
 * One media folder of PrivateAlbumThumbLoad.queryMediaFolderList: its cover and how many media it
 * holds.
 */
public class ImageInfo {
    public long id;
    public String displayName;
    public String album;
    public String abs_path;
    public String path;
    public Uri fileUri;
    public int mediaCount;
    public int mediaType;
}
