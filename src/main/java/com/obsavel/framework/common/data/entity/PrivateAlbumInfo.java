/*
 * A Room entity and a list node in one class. Room maps the public fields to columns of
 * private_album_info, and the list reads getChildNode to treat each row as a leaf. Fields are
 * public and set directly, and nothing is checked.
 */
package com.obsavel.framework.common.data.entity;

import android.net.Uri;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A photo or video of the private album, one row of {@code private_album_info}. It is also a leaf
 * node of the album's date-grouped list, so it has no child nodes.
 */
@Entity(tableName = "private_album_info")
public final class PrivateAlbumInfo extends BaseNode {
    public int selectCount;
    public int dbId;
    /** MediaStore id of the file. */
    @PrimaryKey
    public int id;
    public Uri contentUri;
    public String path;
    public boolean isSelect;
    /** Video duration in ms (0 for pictures). */
    public long time;
    public long time_modified;
    /** Year and month of time_modified, used as the group header. */
    public String date;
    public long addTime;
    public String name;
    public int section;
    /** 0 video, 1 picture. */
    public int mediatype;
    public int imageType;
    public int clipNum;
    public int isDelete;
    /**
     * Boxed, so it may be null.
     */
    public Long size;
    public String resolution;
    public String phash;

    public PrivateAlbumInfo() {
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
