/*
 * Implements ImageDetailInfoDao on top of a RoomDatabase. The constructor builds three reusable
 * statements: an INSERT OR REPLACE covering all nineteen columns, a DELETE keyed on id for
 * entities, and a shared DELETE by id. Each DAO method wraps its work in a Callable and hands it
 * to CoroutinesRoom.execute together with the caller's Continuation. Write methods end their
 * transaction in a finally block, so any thrown error rolls back the write. Both read methods map
 * every cursor row into a fresh ImageDetailInfo and free their cursor and pooled query in finally.
 */
package com.obsavel.framework.common.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsavel.framework.common.data.entity.ImageDetailInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class ImageDetailInfoDao_Impl implements ImageDetailInfoDao {
  /**
   * The database that every statement here is compiled against and that every transaction runs on.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by the insert binding and both readers. fromCreator is used on
   * write and toCreator on read, so the two must round-trip for contentUri to survive a save and
   * load.
   */
  private final UriConverter __uriConverter = new UriConverter();

  private final EntityInsertionAdapter<ImageDetailInfo> __insertionAdapterOfImageDetailInfo;

  private final EntityDeletionOrUpdateAdapter<ImageDetailInfo> __deletionAdapterOfImageDetailInfo;

  /**
   * A single compiled statement reused across deleteById calls; every acquire must be paired with
   * a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ImageDetailInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageDetailInfo = new EntityInsertionAdapter<ImageDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder indexes used in bind. Adding or
        // moving a column means updating this list, the index numbers below, and both readers.
        return "INSERT OR REPLACE INTO `private_album_info` (`selectCount`,`dbId`,`id`,`contentUri`,`path`,`isSelect`,`time`,`time_modified`,`date`,`addTime`,`name`,`section`,`mediatype`,`imageType`,`clipNum`,`isDelete`,`size`,`resolution`,`phash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDetailInfo value) {
        // Indexes 1 to 19 follow the column order in createQuery. Integer fields all go through
        // bindLong.
        stmt.bindLong(1, value.selectCount);
        stmt.bindLong(2, value.dbId);
        stmt.bindLong(3, value.id);
        // contentUri is stored as whatever string fromCreator returns; a null result is stored as
        // SQL NULL.
        final String _tmp = __uriConverter.fromCreator(value.contentUri);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Each reference field is checked for null before binding, because a null string must be
        // bound as SQL NULL explicitly.
        if (value.path == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.path);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        final int _tmp_1 = value.isSelect ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.time);
        stmt.bindLong(8, value.time_modified);
        if (value.date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.date);
        }
        stmt.bindLong(10, value.addTime);
        if (value.name == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.name);
        }
        stmt.bindLong(12, value.section);
        stmt.bindLong(13, value.mediatype);
        stmt.bindLong(14, value.imageType);
        stmt.bindLong(15, value.clipNum);
        stmt.bindLong(16, value.isDelete);
        // size is a boxed number, so it is checked for null before bindLong unboxes it; without
        // the check a null would throw NullPointerException.
        if (value.size == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.size);
        }
        if (value.resolution == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.resolution);
        }
        if (value.phash == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.phash);
        }
      }
    };
    this.__deletionAdapterOfImageDetailInfo = new EntityDeletionOrUpdateAdapter<ImageDetailInfo>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so only the id of the passed entity matters. An entity
        // whose id matches no row deletes nothing.
        return "DELETE FROM `private_album_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageDetailInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == is the same equality test as =.
        final String _query = "DELETE FROM private_album_info WHERE id == ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, because UriConverter is created directly as a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final ImageDetailInfo[] imageDetailInfo,
      final Continuation<? super Unit> continuation) {
    // The true flag marks this as a write. The Callable runs off the caller's thread, and its Unit
    // result resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins before the insert so the whole array commits together. If any row
        // throws, endTransaction runs without setTransactionSuccessful, and the rows already
        // inserted from this array roll back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfImageDetailInfo.insert(imageDetailInfo);
          // This line is reached only when every insert succeeded; endTransaction in finally then
          // commits.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ImageDetailInfo imageDetailInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity's id and runs the DELETE once.
          __deletionAdapterOfImageDetailInfo.handle(imageDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteList(final List<ImageDetailInfo> imageDetailInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the same DELETE once per element inside the one transaction. A
          // list with ids 4 and 9 removes both rows, or on failure neither. An empty list changes
          // nothing.
          __deletionAdapterOfImageDetailInfo.handleMultiple(imageDetailInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteById(final Integer imageDetailId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement. It is bound before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null id binds NULL. Since `id == NULL` is never true in SQL, that call deletes no
        // rows.
        if (imageDetailId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, imageDetailId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released in finally, after the transaction ends, so it is returned
          // for the next call whether the delete succeeded or threw.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAll(final Continuation<? super List<ImageDetailInfo>> continuation) {
    final String _sql = "SELECT * FROM private_album_info";
    // A pooled query with zero bound arguments. It must be released, which the finally block below
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is passed to execute so that cancelling the calling coroutine can also cancel
    // the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks this as a read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageDetailInfo>>() {
      @Override
      public List<ImageDetailInfo> call() throws Exception {
        // The query runs only when call executes on the background executor, and the cursor is
        // read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing, so a renamed column fails here instead of reading wrong
          // data.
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
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<ImageDetailInfo> _result = new ArrayList<ImageDetailInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageDetailInfo _item;
            _item = new ImageDetailInfo();
            _item.selectCount = _cursor.getInt(_cursorIndexOfSelectCount);
            _item.dbId = _cursor.getInt(_cursorIndexOfDbId);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmp;
            // The NULL check comes before getString so that a NULL column hands null to toCreator.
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
            // The stored value 1 reads back as true and 0 as false; any other nonzero value, such
            // as 2, also reads as true.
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
            // The NULL check keeps a NULL size as null, instead of the number getLong would
            // return.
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
          // The cursor is closed and then the pooled query released, both in finally, so an
          // exception during mapping still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadByMediaType(final int mediaType,
      final Continuation<? super List<ImageDetailInfo>> continuation) {
    // With a single placeholder inside IN, this is an equality match on mediatype.
    final String _sql = "SELECT * FROM private_album_info WHERE mediatype IN (?) ORDER BY time_modified DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before execute, so the statement is complete by the time the Callable
    // runs.
    _statement.bindLong(_argIndex, mediaType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageDetailInfo>>() {
      @Override
      public List<ImageDetailInfo> call() throws Exception {
        // From here the column mapping mirrors loadAll field for field; a schema change must be
        // applied to both methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // The cursor already arrives sorted by time_modified descending. Rows with values 300,
          // 100 and 200 come back as 300, 200, 100, and ties have no guaranteed order.
          final List<ImageDetailInfo> _result = new ArrayList<ImageDetailInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageDetailInfo _item;
            _item = new ImageDetailInfo();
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
          // The cursor and the pooled one-argument query are freed even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
