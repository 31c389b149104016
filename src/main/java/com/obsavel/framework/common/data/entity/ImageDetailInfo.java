/*
 * A plain holder with public mutable fields and an empty constructor. Nothing is computed or
 * checked, so callers fill and read the fields directly.
 */
package com.obsavel.framework.common.data.entity;

import android.net.Uri;

/**
 * A photo or video of the gallery clean-up screens. It carries the same fields as
 * {@link PrivateAlbumInfo}, plus the GPS position read from the picture (lat/lng as text, empty
 * when the picture has none).
 */
public class ImageDetailInfo {
    public int selectCount;
    public int dbId;
    public int id;
    public Uri contentUri;
    public String path;
    public boolean isSelect;
    public long time;
    public long time_modified;
    public String date;
    public long addTime;
    public String name;
    public int section;
    public int mediatype;
    public int imageType;
    public int clipNum;
    public int isDelete;
    /**
     * Boxed, so it stays null until it is set.
     */
    public Long size;
    public String resolution;
    public String phash;
    public String lat;
    public String lng;

    public ImageDetailInfo() {
    }
}
