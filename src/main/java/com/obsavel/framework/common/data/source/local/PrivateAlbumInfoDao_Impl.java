/*
 * Reads and writes rows of the `private_album_info` table for a Room database, converting each row
 * to and from a `PrivateAlbumInfo` object. The constructor builds an insertion adapter, a deletion
 * adapter and a shared delete-by-id statement once, and every method reuses them. Every write runs
 * through `CoroutinesRoom.execute` inside an explicit transaction. The two reads run outside a
 * transaction and fill objects column by column, looking each column up by name. One
 * `UriConverter` serves both the insert binding and the read mapping, so `contentUri` is written
 * and read back through the same conversion.
 */
package com.obsavel.framework.common.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsavel.framework.common.data.entity.PrivateAlbumInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each DAO method takes a `Continuation` and returns whatever `CoroutinesRoom.execute` returns,
 * which is how Kotlin suspend functions are called from Java; the real result reaches the caller
 * through the continuation.
 */
public final class PrivateAlbumInfoDao_Impl implements PrivateAlbumInfoDao {
  /**
   * Database that every adapter, statement, transaction and query in this class is bound to.
   */
  private final RoomDatabase __db;

  /**
   * Turns entities into `INSERT OR REPLACE` statements; used only by `insertAll`.
   */
  private final EntityInsertionAdapter<PrivateAlbumInfo> __insertionAdapterOfPrivateAlbumInfo;

  /**
   * Turns entities into deletes keyed on `id` alone; shared by `delete` and `deleteList`.
   */
  private final EntityDeletionOrUpdateAdapter<PrivateAlbumInfo> __deletionAdapterOfPrivateAlbumInfo;

  /**
   * A single compiled statement reused across calls, so each `acquire` must be matched by a
   * `release`, as `deleteById` does in its outer `finally`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Converts `contentUri` to a string column on insert (`fromCreator`) and back on read
   * (`toCreator`).
   */
  private final UriConverter __uriConverter = new UriConverter();

  public PrivateAlbumInfoDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrivateAlbumInfo = new EntityInsertionAdapter<PrivateAlbumInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With `OR REPLACE`, a row that hits a key or unique conflict is removed and the new one
        // inserted, so no conflict error is raised. The 19 column names here fix the placeholder
        // order that `bind` must follow.
        return "INSERT OR REPLACE INTO `private_album_info` (`selectCount`,`dbId`,`id`,`contentUri`,`path`,`isSelect`,`time`,`time_modified`,`date`,`addTime`,`name`,`section`,`mediatype`,`imageType`,`clipNum`,`isDelete`,`size`,`resolution`,`phash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
          PrivateAlbumInfo entity) {
        // Bind indexes are 1-based and follow the column list above, for example index 4 is
        // `contentUri` and index 19 is `phash`.
        statement.bindLong(1, entity.selectCount);
        statement.bindLong(2, entity.dbId);
        statement.bindLong(3, entity.id);
        // The URI is first turned into a string by the converter, and a null string is stored as
        // SQL NULL rather than as text.
        final String _tmp = __uriConverter.fromCreator(entity.contentUri);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.path == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.path);
        }
        // SQLite has no boolean type, so `isSelect` is stored as 1 for true and 0 for false; the
        // reads turn any nonzero value back into true.
        final int _tmp_1 = entity.isSelect ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.time);
        statement.bindLong(8, entity.time_modified);
        if (entity.date == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.date);
        }
        statement.bindLong(10, entity.addTime);
        if (entity.name == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.name);
        }
        statement.bindLong(12, entity.section);
        statement.bindLong(13, entity.mediatype);
        statement.bindLong(14, entity.imageType);
        statement.bindLong(15, entity.clipNum);
        statement.bindLong(16, entity.isDelete);
        // `size` is compared with null, so it is a boxed value and may be stored as NULL, unlike
        // the primitive number fields bound directly around it.
        if (entity.size == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.size);
        }
        if (entity.resolution == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.resolution);
        }
        if (entity.phash == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.phash);
        }
      }
    };
    this.__deletionAdapterOfPrivateAlbumInfo = new EntityDeletionOrUpdateAdapter<PrivateAlbumInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only `id` is matched, so an entity whose other fields differ from the stored row still
        // deletes that row.
        return "DELETE FROM `private_album_info` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
          PrivateAlbumInfo entity) {
        // The single placeholder takes the entity's `id`; no other field is read.
        statement.bindLong(1, entity.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // In SQLite `==` is the same comparison as `=`.
        final String _query = "DELETE FROM private_album_info WHERE id == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final PrivateAlbumInfo[] imageDetail,
      final Continuation<? super Long[]> arg1) {
    // The `true` argument tells Room the callable runs in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long[]>() {
      @Override
      @NonNull
      public Long[] call() throws Exception {
        // If any insert throws, `endTransaction` runs without `setTransactionSuccessful`, which
        // rolls back the whole batch and not just the failing row.
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in array order; for example, an array of three entities
          // yields a `Long[]` of length 3.
          final Long[] _result = __insertionAdapterOfPrivateAlbumInfo.insertAndReturnIdsArrayBox(imageDetail);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Deletes the row whose `id` equals the entity's `id`; if no row matches, nothing changes and no
   * error is raised.
   */
  @Override
  public Object delete(final PrivateAlbumInfo imageDetail,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns a count of affected rows, which is not passed on, so callers cannot
          // tell whether a row was removed.
          __deletionAdapterOfPrivateAlbumInfo.handle(imageDetail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteById(final Integer detailId, final Continuation<? super Unit> arg1) {
    // Runs the shared `DELETE ... WHERE id == ?` statement as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and the outer
        // `finally` returns it to the shared slot even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL, and `id == NULL` is never true in SQL, so a null argument
        // deletes no rows.
        if (detailId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, detailId);
        }
        // Nesting matters here: the inner `finally` ends the transaction first, then the outer one
        // releases the statement.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Deletes each listed entity by `id` inside one transaction, so either every delete is kept or
   * all are rolled back.
   */
  @Override
  public Object deleteList(final List<PrivateAlbumInfo> users,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list issues no deletes; entities with ids that are absent from the table are
          // passed over silently.
          __deletionAdapterOfPrivateAlbumInfo.handleMultiple(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object loadAll(final Continuation<? super List<PrivateAlbumInfo>> arg0) {
    // Returns every row in no stated order; `SELECT *` means the columns are found by name below,
    // not by position.
    final String _sql = "SELECT * FROM private_album_info";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to `CoroutinesRoom.execute` so that a cancelled coroutine can stop the
    // call.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // `false` runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrivateAlbumInfo>>() {
      @Override
      @NonNull
      public List<PrivateAlbumInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up once before the loop; `getColumnIndexOrThrow` throws if a
          // column is missing, such as when the table schema and the entity disagree.
          final int _cursorIndexOfSelectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selectCount");
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTimeModified = CursorUtil.getColumnIndexOrThrow(_cursor, "time_modified");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfMediatype = CursorUtil.getColumnIndexOrThrow(_cursor, "mediatype");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfClipNum = CursorUtil.getColumnIndexOrThrow(_cursor, "clipNum");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfPhash = CursorUtil.getColumnIndexOrThrow(_cursor, "phash");
          // The list is sized to the cursor's row count so it does not grow while rows are added.
          final List<PrivateAlbumInfo> _result = new ArrayList<PrivateAlbumInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrivateAlbumInfo _item;
            _item = new PrivateAlbumInfo();
            _item.selectCount = _cursor.getInt(_cursorIndexOfSelectCount);
            _item.dbId = _cursor.getInt(_cursorIndexOfDbId);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            // A NULL `contentUri` column is passed to the converter as a null string, matching how
            // inserts store a null conversion result.
            if (_cursor.isNull(_cursorIndexOfContentUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfContentUri);
            }
            _item.contentUri = __uriConverter.toCreator(_tmp);
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _item.path = null;
            } else {
              _item.path = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
            // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
            _item.isSelect = _tmp_1 != 0;
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.time_modified = _cursor.getLong(_cursorIndexOfTimeModified);
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.section = _cursor.getInt(_cursorIndexOfSection);
            _item.mediatype = _cursor.getInt(_cursorIndexOfMediatype);
            _item.imageType = _cursor.getInt(_cursorIndexOfImageType);
            _item.clipNum = _cursor.getInt(_cursorIndexOfClipNum);
            _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            // `size` keeps NULL as null instead of reading it as a number, mirroring how inserts
            // store a null size.
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.size = null;
            } else {
              _item.size = _cursor.getLong(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfPhash)) {
              _item.phash = null;
            } else {
              _item.phash = _cursor.getString(_cursorIndexOfPhash);
            }
            // Rows are appended in cursor order, which `SELECT *` without `ORDER BY` leaves to
            // SQLite.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query object goes back to Room's pool; both
          // happen even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Returns rows of one media type, with the most recently modified row first.
   */
  @Override
  public Object loadByMediaType(final int mediaType,
      final Continuation<? super List<PrivateAlbumInfo>> arg1) {
    // `IN (?)` with a single bound value acts like `mediatype = ?`; with `ORDER BY time_modified
    // DESC`, a row with `time_modified` 200 comes before one with 100.
    final String _sql = "SELECT * FROM private_album_info WHERE mediatype IN (?) ORDER BY time_modified DESC";
    // One bind argument, for the single `?` in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound here on the calling thread, before the query is handed to
    // `CoroutinesRoom.execute`.
    _statement.bindLong(_argIndex, mediaType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrivateAlbumInfo>>() {
      @Override
      @NonNull
      public List<PrivateAlbumInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This column-to-field mapping repeats the one in `loadAll`, so a column change to the
          // entity must be made in both places.
          final int _cursorIndexOfSelectCount = CursorUtil.getColumnIndexOrThrow(_cursor, "selectCount");
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTimeModified = CursorUtil.getColumnIndexOrThrow(_cursor, "time_modified");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSection = CursorUtil.getColumnIndexOrThrow(_cursor, "section");
          final int _cursorIndexOfMediatype = CursorUtil.getColumnIndexOrThrow(_cursor, "mediatype");
          final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
          final int _cursorIndexOfClipNum = CursorUtil.getColumnIndexOrThrow(_cursor, "clipNum");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfPhash = CursorUtil.getColumnIndexOrThrow(_cursor, "phash");
          final List<PrivateAlbumInfo> _result = new ArrayList<PrivateAlbumInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrivateAlbumInfo _item;
            _item = new PrivateAlbumInfo();
            _item.selectCount = _cursor.getInt(_cursorIndexOfSelectCount);
            _item.dbId = _cursor.getInt(_cursorIndexOfDbId);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfContentUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfContentUri);
            }
            _item.contentUri = __uriConverter.toCreator(_tmp);
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _item.path = null;
            } else {
              _item.path = _cursor.getString(_cursorIndexOfPath);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelect);
            _item.isSelect = _tmp_1 != 0;
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _item.time_modified = _cursor.getLong(_cursorIndexOfTimeModified);
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.section = _cursor.getInt(_cursorIndexOfSection);
            _item.mediatype = _cursor.getInt(_cursorIndexOfMediatype);
            _item.imageType = _cursor.getInt(_cursorIndexOfImageType);
            _item.clipNum = _cursor.getInt(_cursorIndexOfClipNum);
            _item.isDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _item.size = null;
            } else {
              _item.size = _cursor.getLong(_cursorIndexOfSize);
            }
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfPhash)) {
              _item.phash = null;
            } else {
              _item.phash = _cursor.getString(_cursorIndexOfPhash);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The pooled statement is released only after the cursor is closed, matching `loadAll`.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns an empty list, because the one converter this DAO uses is created directly in the
   * `__uriConverter` field instead of being supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
