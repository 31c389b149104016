/*
 * Stores, removes, lists and counts rows of the recovery_records table for a coroutine-based
 * caller, mapping each row to and from RecoveryRecordEntity. The constructor prepares three
 * reusable SQL helpers (an upsert, a delete by entity key and a delete by id string) that the
 * write methods run inside a transaction. The read methods build a pooled query, bind any
 * argument, and map the cursor column by column in the same nine-column order the insert uses.
 * Every public method hands its work to CoroutinesRoom.execute, which runs it off the caller and
 * resumes the given Continuation with the result. A change to the table's columns has to be
 * mirrored in the insert SQL, both bind orders and every cursor mapping.
 */
package com.obsavel.framework.common.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsavel.framework.common.data.entity.RecoveryRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements RecoveryRecordDao over one RoomDatabase; all statements and adapters are built once
 * in the constructor and reused by every call.
 */
public final class RecoveryRecordDao_Impl implements RecoveryRecordDao {
  /**
   * Database every statement runs against; also supplies the transaction and the query pool used
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Reused upsert for one or many entities; its bind order must follow the column list in its SQL.
   */
  private final EntityInsertionAdapter<RecoveryRecordEntity> __insertionAdapterOfRecoveryRecordEntity;

  /**
   * Reused delete keyed only on the entity's recordId.
   */
  private final EntityDeletionOrUpdateAdapter<RecoveryRecordEntity> __deletionAdapterOfRecoveryRecordEntity;

  /**
   * Single compiled DELETE that is acquired and released per deleteById call rather than
   * recompiled each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the adapters eagerly so that each DAO call only binds values and executes.
   */
  public RecoveryRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecoveryRecordEntity = new EntityInsertionAdapter<RecoveryRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing row on a unique or primary-key
        // constraint replace it instead of failing, so inserting a record with an existing
        // recordId overwrites that record.
        return "INSERT OR REPLACE INTO `recovery_records` (`recordId`,`fileType`,`fileName`,`originalPath`,`fileSize`,`resolution`,`duration`,`recoverTime`,`deleteTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above: 1 recordId, 2 fileType, 3
      // fileName, 4 originalPath, 5 fileSize, 6 resolution, 7 duration, 8 recoverTime, 9
      // deleteTime.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecoveryRecordEntity entity) {
        // Nullable text fields are bound as SQL NULL rather than as an empty string, so a null
        // survives a round trip through getAll.
        if (entity.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecordId());
        }
        if (entity.getFileType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileType());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFileName());
        }
        if (entity.getOriginalPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOriginalPath());
        }
        // fileSize, recoverTime and deleteTime come from primitive getters and so are bound
        // without a null check.
        statement.bindLong(5, entity.getFileSize());
        if (entity.getResolution() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getResolution());
        }
        // duration is a boxed Long; it is unboxed only after the null check, so a null duration
        // stores NULL instead of throwing.
        if (entity.getDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDuration());
        }
        statement.bindLong(8, entity.getRecoverTime());
        statement.bindLong(9, entity.getDeleteTime());
      }
    };
    this.__deletionAdapterOfRecoveryRecordEntity = new EntityDeletionOrUpdateAdapter<RecoveryRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the key is matched; other fields of the passed entity may differ from the stored
        // row and the row is still deleted.
        return "DELETE FROM `recovery_records` WHERE `recordId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecoveryRecordEntity entity) {
        // A null id binds NULL, and `recordId = NULL` is never true in SQL, so such an entity
        // deletes nothing.
        if (entity.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRecordId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the entity delete, but keyed on a bare id so callers need no entity.
        final String _query = "DELETE FROM recovery_records WHERE recordId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns either a suspension marker or Unit, following the Kotlin continuation convention; the
   * true flag marks the work as a write for Room.
   */
  @Override
  public Object insert(final RecoveryRecordEntity record, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful must come before endTransaction; if insert throws, the success
        // flag is never set and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecoveryRecordEntity.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All records go in one transaction, so a failure on any row rolls back the rows inserted before
   * it in the same call.
   */
  @Override
  public Object insertAll(final List<RecoveryRecordEntity> records,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecoveryRecordEntity.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose recordId equals the entity's; a record with no stored match leaves the
   * table unchanged.
   */
  @Override
  public Object delete(final RecoveryRecordEntity record, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of deleted rows is returned by handle but discarded here.
          __deletionAdapterOfRecoveryRecordEntity.handle(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes by id string; a missing id is not an error and leaves the table unchanged.
   */
  @Override
  public Object deleteById(final String recordId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts, and the outer finally
        // returns it so the next caller can reuse it even if execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        if (recordId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, recordId);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so callers cannot tell whether a row existed.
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
    }, continuation);
  }

  /**
   * Returns every row, newest recoverTime first; for recoverTime values 300, 100 and 200 the list
   * order is 300, 200, 100.
   */
  @Override
  public Object getAll(final Continuation<? super List<RecoveryRecordEntity>> continuation) {
    final String _sql = "SELECT * FROM recovery_records ORDER BY recoverTime DESC";
    // The pooled query is acquired on the calling thread and released only in the callable's
    // finally, so it must not be touched after execute starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecoveryRecordEntity>>() {
      @Override
      @NonNull
      public List<RecoveryRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a column missing from
          // the result throws here rather than producing wrong fields.
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfRecoverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoverTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          // Capacity is sized from the row count so the list does not regrow while filling.
          final List<RecoveryRecordEntity> _result = new ArrayList<RecoveryRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecoveryRecordEntity _item;
            final String _tmpRecordId;
            // Each text column is checked for NULL before getString so a stored NULL maps back to
            // a null field.
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            // fileSize, recoverTime and deleteTime are read with getLong and no null check because
            // the entity takes primitives for them.
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            // duration stays a boxed Long so a stored NULL is kept distinct from a zero length.
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final long _tmpRecoverTime;
            _tmpRecoverTime = _cursor.getLong(_cursorIndexOfRecoverTime);
            final long _tmpDeleteTime;
            _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
            // Constructor arguments follow the same nine-column order as the insert; swapping two
            // same-typed arguments would compile but mix up fields.
            _item = new RecoveryRecordEntity(_tmpRecordId,_tmpFileType,_tmpFileName,_tmpOriginalPath,_tmpFileSize,_tmpResolution,_tmpDuration,_tmpRecoverTime,_tmpDeleteTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in finally so a mapping exception
          // still frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Same mapping and ordering as getAll, limited to one fileType; a null fileType binds NULL,
   * which matches no row and yields an empty list.
   */
  @Override
  public Object getByType(final String fileType,
      final Continuation<? super List<RecoveryRecordEntity>> continuation) {
    final String _sql = "SELECT * FROM recovery_records WHERE fileType = ? ORDER BY recoverTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileType);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecoveryRecordEntity>>() {
      @Override
      @NonNull
      public List<RecoveryRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfRecoverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoverTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          // An empty result gives an empty list, never null.
          final List<RecoveryRecordEntity> _result = new ArrayList<RecoveryRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecoveryRecordEntity _item_1;
            final String _tmpRecordId_1;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId_1 = null;
            } else {
              _tmpRecordId_1 = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpFileType_1;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType_1 = null;
            } else {
              _tmpFileType_1 = _cursor.getString(_cursorIndexOfFileType);
            }
            final String _tmpFileName_1;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName_1 = null;
            } else {
              _tmpFileName_1 = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpOriginalPath_1;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath_1 = null;
            } else {
              _tmpOriginalPath_1 = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final long _tmpFileSize_1;
            _tmpFileSize_1 = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpResolution_1;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution_1 = null;
            } else {
              _tmpResolution_1 = _cursor.getString(_cursorIndexOfResolution);
            }
            final Long _tmpDuration_1;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration_1 = null;
            } else {
              _tmpDuration_1 = _cursor.getLong(_cursorIndexOfDuration);
            }
            final long _tmpRecoverTime_1;
            _tmpRecoverTime_1 = _cursor.getLong(_cursorIndexOfRecoverTime);
            final long _tmpDeleteTime_1;
            _tmpDeleteTime_1 = _cursor.getLong(_cursorIndexOfDeleteTime);
            _item_1 = new RecoveryRecordEntity(_tmpRecordId_1,_tmpFileType_1,_tmpFileName_1,_tmpOriginalPath_1,_tmpFileSize_1,_tmpResolution_1,_tmpDuration_1,_tmpRecoverTime_1,_tmpDeleteTime_1);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one row by id and resumes with the entity, or with null when no row matches.
   */
  @Override
  public Object getById(final String recordId,
      final Continuation<? super RecoveryRecordEntity> continuation) {
    final String _sql = "SELECT * FROM recovery_records WHERE recordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecoveryRecordEntity>() {
      @Override
      @Nullable
      public RecoveryRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfRecoverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoverTime");
          final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
          final RecoveryRecordEntity _result;
          // Only the first row is read; moveToFirst returning false (no match, or a null id bound
          // as NULL) selects the null result.
          if (_cursor.moveToFirst()) {
            final String _tmpRecordId;
            if (_cursor.isNull(_cursorIndexOfRecordId)) {
              _tmpRecordId = null;
            } else {
              _tmpRecordId = _cursor.getString(_cursorIndexOfRecordId);
            }
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpOriginalPath;
            if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
              _tmpOriginalPath = null;
            } else {
              _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
            }
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpResolution;
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _tmpResolution = null;
            } else {
              _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final long _tmpRecoverTime;
            _tmpRecoverTime = _cursor.getLong(_cursorIndexOfRecoverTime);
            final long _tmpDeleteTime;
            _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
            _result = new RecoveryRecordEntity(_tmpRecordId,_tmpFileType,_tmpFileName,_tmpOriginalPath,_tmpFileSize,_tmpResolution,_tmpDuration,_tmpRecoverTime,_tmpDeleteTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Resumes with the total number of rows, read as an int from the first column of the single
   * result row; three stored rows give 3.
   */
  @Override
  public Object countAll(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM recovery_records";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts rows with the given fileType; a null fileType binds NULL, which equals no row, so the
   * count is 0.
   */
  @Override
  public Object countByType(final String fileType, final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM recovery_records WHERE fileType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileType);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports no type converters, because every column maps directly to a String, long or Long
   * field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
