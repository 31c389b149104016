/*
 * Reads media from Android's MediaStore and turns the rows into PrivateAlbumInfo items for a
 * gallery, or into per-folder ImageInfo entries with item counts. asyncQueryMoreByType picks the
 * query path by SDK level. From Android Q onward it calls queryMediaResource, which filters by
 * MIME type through a Bundle of query arguments. On older releases it calls queryMoreImage or
 * queryMoreVideo, which match file extensions in the display name with LIKE. getPathByUri fills in
 * the path and name of a single item from its content URI. queryMediaFolderList groups rows by
 * relative path and adds a leading "recent" entry that counts every row.
 */
package com.obsavel.lib_gallery.control;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.obsavel.framework.common.data.entity.PrivateAlbumInfo;
import com.obsavel.framework.common.utils.BitMapUtils;
import com.obsavel.framework.common.utils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only asyncQueryMoreByType and queryMediaFolderList need an instance, which comes from
 * getInstance; every other query is static and keeps no state between calls.
 */
public class PrivateAlbumThumbLoad {

    private static final String TAG = "ClipThumbLoad";

    private static PrivateAlbumThumbLoad instance;

    private static boolean isSamePath;

    //每次加载60个视图
    public static int ONCE_LOAD_NUMBER = 60;

    //确保该类是单例
    private PrivateAlbumThumbLoad() {
    }

    /**
     * Synchronized, so threads that call this at the same moment on first use still share one
     * lazily created instance.
     */
    public synchronized static PrivateAlbumThumbLoad getInstance() {

        if (instance == null) {

            instance = new PrivateAlbumThumbLoad();

        }
        return instance;
    }

    /**
     * 根据uri获取图片绝对路径
     */
    public static PrivateAlbumInfo getPathByUri(Context c, PrivateAlbumInfo item) {
        // A null item is returned as null, and an item without a content URI is returned
        // unchanged, so callers can pass the result straight through.
        if (item == null || item.contentUri == null) return item;
        try {
            // Only the DATA column is projected, because the file-system path is the only value
            // read back from this query.
            Cursor cursor = c.getContentResolver().query(item.contentUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                    // The assignment inside the condition stores the DATA value in item.path even
                    // when it is empty, but the name is updated only for a non-empty path.
                    if (column_index > -1 && !TextUtils.isEmpty(item.path = cursor.getString(column_index))) {
                        // For "/storage/emulated/0/DCIM/a.jpg" the last slash gives the name
                        // "a.jpg"; a path such as "/a.jpg" has its slash at index 0 and keeps the
                        // old name.
                        int startIndex = item.path.lastIndexOf('/');
                        if (startIndex > 0) {
                            item.name = item.path.substring(startIndex + 1);
                        }
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any query failure is only logged, and the item is returned with whatever fields were
            // set before the exception.
            Log.e(TAG, e.getMessage());
        }
        return item;
    }

    /**
     * @param type 0:视频,1：图片,2:所有，3:GIF，4：音频
     */
    @SuppressLint("Range")
    @RequiresApi(api = Build.VERSION_CODES.Q)
    static public ArrayList<PrivateAlbumInfo> queryMediaResource(Context context, int type, String sort_order, Boolean isSelect, Boolean isLoadResolution) {
        Cursor cursor = null;
        Uri baseUri = null;
        String select_selection = null;
        ArrayList<PrivateAlbumInfo> list = new ArrayList<>();
        // This projection covers every column the row loop reads. RELATIVE_PATH is requested as
        // well, although the loop does not read it.
        String[] projection = new String[]{
                BaseColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,//d.mp4
                MediaStore.MediaColumns.DURATION,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.RELATIVE_PATH,//Movies/, Pictures/,
        };
        List<String> mimetypePhoto = Arrays.asList("image/jpeg", "image/png", "image/bmp", "image/jpg", "image/heif", "image/heic");
        List<String> mimetypeVideo = Arrays.asList("video/mp4", "video/3gp", "video/m4v", "video/mov", "video/quicktime");

        ArrayList<String> mimetypeArgs = new ArrayList<>(16);
        // Each case supplies one selection argument per '?' placeholder: video 5, image 6, all 11
        // (photo list then video list), GIF 1, audio 4. The two counts must change together or the
        // query fails.
        switch (type) {
            case 0://video
                mimetypeArgs.addAll(mimetypeVideo);
                baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                select_selection = "mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? ";
                break;
            case 1://image
                mimetypeArgs.addAll(mimetypePhoto);
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                select_selection = "mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? ";
                break;
            case 2:// all
                mimetypeArgs.addAll(mimetypePhoto);
                mimetypeArgs.addAll(mimetypeVideo);
                baseUri = MediaStore.Files.getContentUri("external");
                select_selection = "mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? "
                        + " or mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? ";
                break;
            case 3://gif
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                select_selection = "mime_type=? ";
                mimetypeArgs.add("image/gif");
                break;
            case 4://audio
                baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                mimetypeArgs.add("audio/mp3");
                mimetypeArgs.add("audio/aac");
                mimetypeArgs.add("audio/m4a");
                mimetypeArgs.add("audio/mpeg");
                select_selection = "mime_type=?  or mime_type= ? or mime_type= ? or mime_type= ? ";
                break;
        }

        // The sort_order argument is not an ordering: it is ANDed onto the selection text, and the
        // real order comes from the DATE_MODIFIED DESC sort argument below. The MIME alternatives are
        // bracketed so that the extra condition applies to all of them.
        select_selection = "(" + select_selection + ") and " + sort_order;

        // Uses the Bundle form of ContentResolver.query, so the selection, its arguments and the
        // sort order travel as QUERY_ARG_SQL_* keys.
        final Bundle queryArgs = new Bundle();
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, select_selection);
        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimetypeArgs.toArray(new String[0]));
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        try {
            // A thrown query leaves the cursor null, and the next line turns that into an empty
            // list.
            cursor = context.getContentResolver().query(baseUri, projection, queryArgs, null);
        } catch (Exception e) {
            Log.e("ClipThumbLoad", e.getMessage());
        }
        if (cursor == null) return new ArrayList<>();
        // Column indexes are resolved once, outside the per-row try. A missing column throws
        // IllegalArgumentException to the caller instead of skipping a row.
        if (cursor.moveToFirst()) {
            int index_id = cursor.getColumnIndexOrThrow(BaseColumns._ID);
            int index_display_name = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);//d.mp4
            int index_duration = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION);
            int index_size = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
            int index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int index_modified = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
            int mimetype = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);
            // The per-row try means a failing row is logged and dropped while the rest of the
            // cursor is still read.
            do {
                try {
                    long id = cursor.getLong(index_id);
                    String display_name = cursor.getString(index_display_name);
                    int duration = cursor.getInt(index_duration);
                    long size = cursor.getLong(index_size);
                    long dateModified = cursor.getLong(index_modified);
                    String mime_type = cursor.getString(mimetype);
                    if (mime_type.contains("video")) {

                    } else {

                    }
                    // The URI is built on the queried base, so type 2 yields Files URIs while
                    // types 0, 1 and 3 yield Video, Images and Images URIs respectively.
                    Uri cursorUri = ContentUris.withAppendedId(baseUri, id);
                    PrivateAlbumInfo item = new PrivateAlbumInfo();
                    item.id = (int) id;
                    item.path = cursor.getString(index_data);
                    // Rows whose DATA path is null or missing on disk are dropped; inside the
                    // do-while, continue still reaches moveToNext, so the loop advances.
                    if (item.path == null || !new File(item.path).exists()) continue;
                    // mediatype is the requested type for every row, so under type 2 both images
                    // and videos are tagged 2, not by their own MIME type.
                    item.mediatype = type;
                    item.time_modified = dateModified;
                    item.contentUri = cursorUri;
                    item.time = duration;
                    item.name = display_name;
                    // DATE_MODIFIED is in seconds since the epoch; it is kept raw in time_modified
                    // and also converted to a year-month label here.
                    item.date = TimeUtil.paserTimeToYM(dateModified);
                    item.size = size;
                    // Reading the resolution opens each file, so it is skipped unless requested. A
                    // null isLoadResolution throws on unboxing, and the per-row catch then drops
                    // every row.
                    if (isLoadResolution) {
                        item.resolution = BitMapUtils.getImageResolution(item.path);
                    }
                    item.isSelect = isSelect;
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "queryMediaResource loading error " + e.getMessage());
                }
            } while (cursor.moveToNext());
        }
        // Close errors are swallowed so that the list already collected is still returned.
        try {
            cursor.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This is the pre-Q image query. extra_select_selection is ANDed onto the extension filter and
     * also prefixed to " desc" as the sort order, so it must read as both a condition and an
     * ordering term. For example, "date_modified" yields "...) and date_modified" and
     * "date_modified desc". SuppressLint("Range") silences the warning that getColumnIndex may
     * return -1.
     */
    @SuppressLint("Range")
    public static ArrayList<PrivateAlbumInfo> queryMoreImage(Context context, String extra_select_selection, Boolean isSelect, Boolean isLoadResolution) {
        // The outer try turns any failure, including one inside the row loop, into an empty list
        // instead of an exception.
        try {
            Cursor cursor = null;
            // Stays empty, which matches the selection: it has no '?' placeholders because the
            // extensions are written inline.
            ArrayList<String> mimetypeArgs = new ArrayList<>(5);
            String select_selection = "(_display_name LIKE  '%.jpg' or "
                    + "_display_name LIKE  '%.jpeg' or "
                    + "_display_name LIKE  '%.png' or "
                    + "_display_name LIKE  '%.bmp') and " + extra_select_selection;
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED,
            };
            String sortOrder = extra_select_selection + " desc";
            try {
                cursor = context.getContentResolver().query(baseUri, projection, select_selection, mimetypeArgs.toArray(new String[0]), sortOrder);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cursor == null) return new ArrayList<>();
            // Capacity comes from the row count. The final size can be smaller because rows with
            // missing files are skipped.
            ArrayList<PrivateAlbumInfo> imageInfoList = new ArrayList<>(cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (path == null || !new File(path).exists()) continue;
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String album = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                    long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));
                    PrivateAlbumInfo item = new PrivateAlbumInfo();
                    item.id = id;
                    item.path = path;
                    // Images are tagged 1 and given a duration of 0, matching the image code of
                    // queryMediaResource's type numbering.
                    item.mediatype = 1;
                    item.time_modified = dateModified;
                    item.contentUri = ContentUris.withAppendedId(baseUri, id);
                    item.time = 0;
                    item.name = name;
                    item.date = TimeUtil.paserTimeToYM(dateModified);
                    item.size = size;
                    if (isLoadResolution) {
                        item.resolution = BitMapUtils.getImageResolution(item.path);
                    }

                    item.isSelect = isSelect;
                    imageInfoList.add(item);
                } while (cursor.moveToNext());
            }
            try {
                cursor.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return imageInfoList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Pre-Q video counterpart of queryMoreImage, with the same double use of
     * extra_select_selection as condition and sort prefix. There is no outer try here, so an
     * exception inside the row loop reaches the caller. Items get no isSelect or resolution
     * values.
     */
    @SuppressLint("Range")
    public static ArrayList<PrivateAlbumInfo> queryMoreVideo(Context context, String extra_select_selection) {
        Cursor cursor = null;
        ArrayList<String> mimetypeArgs = new ArrayList<>(5);
        String select_selection = "(_display_name LIKE  '%.mp4' or "
                + "_display_name LIKE  '%.3gp' or "
                + "_display_name LIKE  '%.m4v' or "
                + "_display_name LIKE  '%.mov') and " + extra_select_selection;
        Uri baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Video.Media.MINI_THUMB_MAGIC,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.RESOLUTION
        };
        String sortOrder = extra_select_selection + " desc";
        try {
            cursor = context.getContentResolver().query(baseUri, projection, select_selection, mimetypeArgs.toArray(new String[0]), sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) return new ArrayList<>();
        ArrayList<PrivateAlbumInfo> videoList = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                if (path == null || !new File(path).exists()) continue;
                // MediaStore.Images.Media._ID and the Video _ID both name the "_id" column, so
                // this reads the video row's own id.
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                int mimiThumbId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.MINI_THUMB_MAGIC));
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                PrivateAlbumInfo item = new PrivateAlbumInfo();
                item.id = id;
                item.path = path;
                // Videos are tagged 0, the video code in queryMediaResource's type numbering.
                item.mediatype = 0;
                item.time_modified = dateModified;
                item.contentUri = ContentUris.withAppendedId(baseUri, id);
                item.time = duration;
                item.name = name;
                item.date = TimeUtil.paserTimeToYM(dateModified);
                item.size = size;
                videoList.add(item);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return videoList;
    }

    /**
     * Runs on the calling thread and returns null, not an empty list, for a null context or a type
     * other than 0 or 1. SDK above P means Android Q or later, which takes the Bundle-based query.
     * On that path videos never load a resolution, whatever isLoadResolution says.
     */
    public ArrayList<PrivateAlbumInfo> asyncQueryMoreByType(Context context, int type, String selection, Boolean isSelect, Boolean isLoadResolution) {
        if (context == null) return null;
        ArrayList<PrivateAlbumInfo> list = null;
        switch (type) {
            case 0: {
                list = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? queryMediaResource(context, 0, selection, isSelect, false) : queryMoreVideo(context, selection);
                break;
            }
            case 1: {
                list = Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? queryMediaResource(context, 1, selection, isSelect, isLoadResolution) : queryMoreImage(context, selection, isSelect, isLoadResolution);
                break;
            }
        }
        return list;
    }

    /**
     * Builds one ImageInfo per relative path, plus a synthetic "recent" entry at index 0. Types
     * other than 0 to 3 leave the URI and selection unset.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public ArrayList<ImageInfo> queryMediaFolderList(Context context, int type) {
        String album = null;
        String recentAlbum = null;
        int select_totalMediaCount = 0;
        int allMediaCount = 0;
        // Only identity, type and location columns are needed, because entries hold counts and a
        // cover row, not per-item details.
        String[] projection = new String[]{
                BaseColumns._ID,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DISPLAY_NAME,//d.mp4
                MediaStore.MediaColumns.RELATIVE_PATH,//Movies/, Pictures/, Download/
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,//Camera
        };
        List<String> mimetypePhoto = Arrays.asList("image/jpeg", "image/png", "image/bmp", "image/jpg", "image/heif", "image/heic");
        List<String> mimetypeVideo = Arrays.asList("video/mp4", "video/3gp", "video/m4v", "video/mov", "video/quicktime");

        ArrayList<String> mimetypeArgs = new ArrayList<>(6);
        String selection = null;
        Uri baseUri = null;
        switch (type) {
            case 0://video
                mimetypeArgs.addAll(mimetypeVideo);
                baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                selection = "mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? ";
                break;
            case 1://image
                mimetypeArgs.addAll(mimetypePhoto);
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                selection = "mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? ";
                break;
            case 2://all
                baseUri = MediaStore.Files.getContentUri("external");
                mimetypeArgs.addAll(mimetypePhoto);
                mimetypeArgs.addAll(mimetypeVideo);
                selection = "mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? "
                        + " or mime_type=? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? ";
                break;
            case 3://gif
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                mimetypeArgs.add("image/gif");
                selection = "mime_type=?";
                break;
        }

        final Bundle queryArgs = new Bundle();
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mimetypeArgs.toArray(new String[0]));
        // The folder listing is sorted by bucket name and then by relative path, the folder key.
        // The run-based counting below depends on this order.
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " desc, " + MediaStore.MediaColumns.RELATIVE_PATH + " desc ");
        Cursor cursor = null;
        // Keyed by RELATIVE_PATH. ArrayMap orders entries by key hash, so the folders returned
        // after the "recent" entry follow hash order, not cursor order.
        ArrayMap<String, ImageInfo> tmp = new ArrayMap<>();
        try {
            cursor = context.getContentResolver().query(baseUri, projection, queryArgs, null);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        if (cursor == null) return new ArrayList<>();
        if (cursor.moveToFirst()) {
            int index_id = cursor.getColumnIndexOrThrow(BaseColumns._ID);
            int index_mime_type = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE);//video/mp4, image/jpg
            int index_folder = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);//d.mp4
            int index_relative_path = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH);//Movies/, Pictures/, Download/
            int index_bucket_display_name = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);//Camera

            // Counting traced for rows A, A, B: two A rows count to 2. At the first B, that 2 is
            // stored on A and the counter resets. B is created and counts 1, which the code after
            // the loop stores on B.
            do {
                int id = cursor.getInt(index_id);
                String mime_type = cursor.getString(index_mime_type);
                boolean isVideo = mime_type.contains("video");
                // Despite its name, this holds DISPLAY_NAME, the file name of the row.
                String folder = cursor.getString(index_folder);
                String relative_path = cursor.getString(index_relative_path);
                String bucket_display_name = cursor.getString(index_bucket_display_name);
                // Rows without a relative path are skipped before counting, so they appear in
                // neither a folder count nor the total.
                if (relative_path == null) continue;
                // leaving the current folder: store the number of items counted for it
                if (!relative_path.equals(album) && album != null) {
                    tmp.get(album).mediaCount = select_totalMediaCount;
                    select_totalMediaCount = 0;
                }
                if (!tmp.containsKey(relative_path)) {
                    album = relative_path;
                    // The "recent" entry takes the first folder in cursor order, which is the
                    // greatest bucket name, not the newest file.
                    if (recentAlbum == null) {
                        recentAlbum = album;
                    }
                    // A new folder takes the id, URI and path of its first row as its cover. Its
                    // count is filled in when the run ends.
                    ImageInfo item = new ImageInfo();
                    item.id = id;
                    item.displayName = bucket_display_name;
                    item.album = bucket_display_name;
                    item.abs_path = relative_path;
                    // The path joins a fixed primary-storage prefix, the relative path and the
                    // file name; "DCIM/Camera/" and "a.jpg" give
                    // "/storage/emulated/0/DCIM/Camera/a.jpg".
                    item.path = "/storage/emulated/0/" + relative_path + folder;
                    item.fileUri = ContentUris.withAppendedId(baseUri, id);
                    item.mediaCount = select_totalMediaCount;
                    // Here 1 means video and 0 anything else, the opposite of the 0-for-video
                    // numbering of the type argument.
                    item.mediaType = isVideo ? 1 : 0;
                    tmp.put(relative_path, item);
                }
                select_totalMediaCount++;
                allMediaCount++;
            } while (cursor.moveToNext());
            // The last run never meets a path change inside the loop, so its count is stored here.
            if (album != null) {
                tmp.get(album).mediaCount = select_totalMediaCount;
            }
        }
        ArrayList<ImageInfo> imageInfoList;
        // recentAlbum stays null when the cursor is empty or every row lacked a relative path, and
        // the result is then an empty list.
        if (recentAlbum != null) {
            imageInfoList = new ArrayList<>(tmp.values());
            ImageInfo item = tmp.get(recentAlbum);
            // The synthetic entry copies the cover of the first folder but counts every counted
            // row in allMediaCount. Its empty album and abs_path set it apart from real folders.
            ImageInfo recentalbum = new ImageInfo();
            recentalbum.id = item.id;
            recentalbum.displayName = "recent";
            recentalbum.album = "";
            recentalbum.abs_path = "";
            recentalbum.fileUri = item.fileUri;
            recentalbum.path = item.path;
            recentalbum.mediaCount = allMediaCount;
            recentalbum.mediaType = item.mediaType;
            imageInfoList.add(0, recentalbum);
        } else {
            imageInfoList = new ArrayList(0);
        }

        try {
            cursor.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return imageInfoList;
    }

}
