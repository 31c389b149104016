/*
 * Implements the database declared by CleanMasterDatabase, supplying Room with the SQLite open
 * helper, the invalidation tracker, table wiping and the three DAO instances. createOpenHelper
 * gives a RoomOpenHelper a delegate whose callbacks create, drop, validate and open the schema.
 * RoomOpenHelper picks which of them run by comparing the identity hashes passed to it with the
 * one stored in room_master_table. onOpen stores the live connection in mDatabase and starts the
 * invalidation tracker, which the DAOs' queries depend on. The DAO getters each build their DAO
 * lazily, once, over this same database.
 */
package com.obsavel.framework.common.data.source.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CleanMasterDatabase_Impl extends CleanMasterDatabase {
  // Each DAO field stays null until its getter first runs; volatile lets the getter's unlocked
  // first read see an instance set by another thread.
  private volatile PrivateAlbumInfoDao _privateAlbumInfoDao;

  private volatile RecoveryRecordDao _recoveryRecordDao;

  private volatile CleanupRecordDao _cleanupRecordDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to Delegate is the schema version and matches version = 1 in
    // CleanMasterDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns here must agree with the TableInfo built in onValidateSchema, or the next open
        // fails validation. id is the only key, so dbId is an ordinary column that two rows may
        // share.
        db.execSQL("CREATE TABLE IF NOT EXISTS `private_album_info` (`selectCount` INTEGER NOT NULL, `dbId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `contentUri` TEXT, `path` TEXT, `isSelect` INTEGER NOT NULL, `time` INTEGER NOT NULL, `time_modified` INTEGER NOT NULL, `date` TEXT, `addTime` INTEGER NOT NULL, `name` TEXT, `section` INTEGER NOT NULL, `mediatype` INTEGER NOT NULL, `imageType` INTEGER NOT NULL, `clipNum` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `size` INTEGER, `resolution` TEXT, `phash` TEXT, PRIMARY KEY(`id`))");
        // recordId is a TEXT primary key, so rows are identified by the string the caller
        // supplies, not by a generated number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recovery_records` (`recordId` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileName` TEXT NOT NULL, `originalPath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `resolution` TEXT, `duration` INTEGER, `recoverTime` INTEGER NOT NULL, `deleteTime` INTEGER NOT NULL, PRIMARY KEY(`recordId`))");
        // AUTOINCREMENT gives a fresh id whenever the inserted id is NULL, which is what nullif(?,
        // 0) in CleanupRecordDao_Impl produces for an entity with id 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cleanup_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `size` INTEGER NOT NULL)");
        // The master table holds the schema's identity hash, which RoomOpenHelper checks on later
        // opens to tell whether this file matches the current schema.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4a4a673bcde6dfaeba0573cb55d654e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each callback's onDestructiveMigration runs only after all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `private_album_info`");
        db.execSQL("DROP TABLE IF EXISTS `recovery_records`");
        db.execSQL("DROP TABLE IF EXISTS `cleanup_record`");
        // mCallbacks is read once into a local; a null list means no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once, after createAllTables on a new file, passing the fresh tables to each
        // registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker starts and before callbacks run, so both work on
        // this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // None of the three tables is an FTS table, so this finds no triggers to drop in the
        // current schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of private_album_info (19 columns: name, type, NOT NULL flag,
        // key position) and compares it with what TableInfo.read finds on disk. Any difference
        // fails validation, and the message shows both shapes.
        final HashMap<String, TableInfo.Column> _columnsPrivateAlbumInfo = new HashMap<String, TableInfo.Column>(19);
        _columnsPrivateAlbumInfo.put("selectCount", new TableInfo.Column("selectCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 marks id as the sole primary-key column; every other column uses 0.
        _columnsPrivateAlbumInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("contentUri", new TableInfo.Column("contentUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("time_modified", new TableInfo.Column("time_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("mediatype", new TableInfo.Column("mediatype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("imageType", new TableInfo.Column("imageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("clipNum", new TableInfo.Column("clipNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // size is the only INTEGER column in this table that may hold NULL.
        _columnsPrivateAlbumInfo.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateAlbumInfo.put("phash", new TableInfo.Column("phash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateAlbumInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateAlbumInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivateAlbumInfo = new TableInfo("private_album_info", _columnsPrivateAlbumInfo, _foreignKeysPrivateAlbumInfo, _indicesPrivateAlbumInfo);
        final TableInfo _existingPrivateAlbumInfo = TableInfo.read(db, "private_album_info");
        // Validation stops at the first mismatching table, so the message names only that table
        // even if later ones differ too.
        if (!_infoPrivateAlbumInfo.equals(_existingPrivateAlbumInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "private_album_info(com.obsavel.framework.common.data.entity.PrivateAlbumInfo).\n"
                  + " Expected:\n" + _infoPrivateAlbumInfo + "\n"
                  + " Found:\n" + _existingPrivateAlbumInfo);
        }
        // Same check for recovery_records: 9 columns keyed on recordId, with only resolution and
        // duration nullable.
        final HashMap<String, TableInfo.Column> _columnsRecoveryRecords = new HashMap<String, TableInfo.Column>(9);
        _columnsRecoveryRecords.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("originalPath", new TableInfo.Column("originalPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("recoverTime", new TableInfo.Column("recoverTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecoveryRecords.put("deleteTime", new TableInfo.Column("deleteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecoveryRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecoveryRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecoveryRecords = new TableInfo("recovery_records", _columnsRecoveryRecords, _foreignKeysRecoveryRecords, _indicesRecoveryRecords);
        final TableInfo _existingRecoveryRecords = TableInfo.read(db, "recovery_records");
        if (!_infoRecoveryRecords.equals(_existingRecoveryRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "recovery_records(com.obsavel.framework.common.data.entity.RecoveryRecordEntity).\n"
                  + " Expected:\n" + _infoRecoveryRecords + "\n"
                  + " Found:\n" + _existingRecoveryRecords);
        }
        // Same check for cleanup_record: all three columns are NOT NULL, and id is the key.
        final HashMap<String, TableInfo.Column> _columnsCleanupRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsCleanupRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCleanupRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCleanupRecord.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCleanupRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCleanupRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCleanupRecord = new TableInfo("cleanup_record", _columnsCleanupRecord, _foreignKeysCleanupRecord, _indicesCleanupRecord);
        final TableInfo _existingCleanupRecord = TableInfo.read(db, "cleanup_record");
        if (!_infoCleanupRecord.equals(_existingCleanupRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "cleanup_record(com.obsavel.framework.common.data.entity.CleanupRecordEntity).\n"
                  + " Expected:\n" + _infoCleanupRecord + "\n"
                  + " Found:\n" + _existingCleanupRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4a4a673bcde6dfaeba0573cb55d654e", "98379feb6a56cd40cd414604248d06ac");
    // The helper opens the file named in config and sends its create, upgrade and open events
    // through _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because the schema has no FTS shadow tables or views. The tracker watches
    // only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "private_album_info","recovery_records","cleanup_record");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `private_album_info`");
      _db.execSQL("DELETE FROM `recovery_records`");
      _db.execSQL("DELETE FROM `cleanup_record`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM sit in finally, so they run even if a delete throws. A FULL
      // checkpoint moves the write-ahead log into the main file before VACUUM shrinks it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its queries require.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrivateAlbumInfoDao.class, PrivateAlbumInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecoveryRecordDao.class, RecoveryRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CleanupRecordDao.class, CleanupRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, since this schema declares no auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PrivateAlbumInfoDao privateAlbumInfoDao() {
    // Double-checked locking: once the DAO exists, the lock is skipped. The second null check
    // inside the lock stops two threads that both missed the first check from building two DAOs.
    if (_privateAlbumInfoDao != null) {
      return _privateAlbumInfoDao;
    } else {
      synchronized(this) {
        if(_privateAlbumInfoDao == null) {
          _privateAlbumInfoDao = new PrivateAlbumInfoDao_Impl(this);
        }
        return _privateAlbumInfoDao;
      }
    }
  }

  @Override
  public RecoveryRecordDao recoveryRecordDao() {
    // Same lazy, build-once pattern as privateAlbumInfoDao.
    if (_recoveryRecordDao != null) {
      return _recoveryRecordDao;
    } else {
      synchronized(this) {
        if(_recoveryRecordDao == null) {
          _recoveryRecordDao = new RecoveryRecordDao_Impl(this);
        }
        return _recoveryRecordDao;
      }
    }
  }

  @Override
  public CleanupRecordDao cleanupRecordDao() {
    // Same lazy, build-once pattern as privateAlbumInfoDao.
    if (_cleanupRecordDao != null) {
      return _cleanupRecordDao;
    } else {
      synchronized(this) {
        if(_cleanupRecordDao == null) {
          _cleanupRecordDao = new CleanupRecordDao_Impl(this);
        }
        return _cleanupRecordDao;
      }
    }
  }
}
