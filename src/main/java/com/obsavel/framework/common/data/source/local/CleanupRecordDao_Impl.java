/*
 * Runs CleanupRecordDao's two operations as suspending calls; CoroutinesRoom.execute runs each
 * body off the caller's thread and resumes the coroutine with the result. insert writes every
 * entity through one reused INSERT OR REPLACE statement inside one transaction. loadAll turns each
 * cursor row into a CleanupRecordEntity.
 */
package com.obsavel.framework.common.data.source.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obsavel.framework.common.data.entity.CleanupRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CleanupRecordDao_Impl implements CleanupRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CleanupRecordEntity> __insertionAdapterOfCleanupRecordEntity;

  public CleanupRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCleanupRecordEntity = new EntityInsertionAdapter<CleanupRecordEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns id 0 into NULL so AUTOINCREMENT picks the id. Inserting two entities
        // with id 0 adds two new rows, while inserting id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `cleanup_record` (`id`,`time`,`size`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CleanupRecordEntity entity) {
        // Placeholders bind by 1-based position, in the order of the column list in createQuery.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindLong(3, entity.getSize());
      }
    };
  }

  @Override
  public Object insert(final CleanupRecordEntity[] records,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the body in Room's transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction covers the whole vararg batch, so if any row fails, none is kept; an
        // empty batch writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCleanupRecordEntity.insert(records);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object loadAll(final Continuation<? super List<CleanupRecordEntity>> $completion) {
    final String _sql = "SELECT * FROM cleanup_record ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A plain read, not a transaction; the cancellation signal lets a cancelled coroutine abort
    // the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CleanupRecordEntity>>() {
      @Override
      @NonNull
      public List<CleanupRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the mapping does not depend on SELECT *
          // column order; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          // An empty table yields an empty list, never null.
          final List<CleanupRecordEntity> _result = new ArrayList<CleanupRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CleanupRecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item = new CleanupRecordEntity(_tmpId,_tmpTime,_tmpSize);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
