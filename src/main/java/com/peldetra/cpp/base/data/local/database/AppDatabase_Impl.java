/*
 * Implements the Room database for a single table, api_table, keyed by url_params.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, drops and validates that
 * table, and forwards create, open and destructive-migration events to registered callbacks.
 * createInvalidationTracker watches api_table for changes, and clearAllTables empties it.
 * apiResultDao lazily builds one DAO bound to this database and returns it on every later call.
 */
package com.peldetra.cpp.base.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peldetra.cpp.base.data.local.dao.ApiResultDao;
import com.peldetra.cpp.base.data.local.dao.ApiResultDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that the double-checked locking in apiResultDao makes a fully built DAO visible to
   * other threads.
   */
  private volatile ApiResultDao _apiResultDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, and the identity hash passed after the delegate must
    // equal the one inserted into room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // url_params is the non-null primary key, so there is at most one row per distinct
        // url_params value, while result and time_s may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `api_table` (`url_params` TEXT NOT NULL, `result` TEXT, `time_s` INTEGER, PRIMARY KEY(`url_params`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row, so running this again does not add a
        // duplicate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5fef0ff98d9b22c9ca3591640eb8ea6d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only api_table is dropped. Each callback is then told about the destructive migration,
        // and the null check covers the case where no callbacks were registered.
        db.execSQL("DROP TABLE IF EXISTS `api_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both see the open database.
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
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected columns: url_params is non-null and is the first primary-key column, while
        // result and time_s are nullable and outside the key. The table has no foreign keys and no
        // indices.
        final HashMap<String, TableInfo.Column> _columnsApiTable = new HashMap<String, TableInfo.Column>(3);
        _columnsApiTable.put("url_params", new TableInfo.Column("url_params", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTable.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiTable.put("time_s", new TableInfo.Column("time_s", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiTable = new TableInfo("api_table", _columnsApiTable, _foreignKeysApiTable, _indicesApiTable);
        final TableInfo _existingApiTable = TableInfo.read(db, "api_table");
        // Any mismatch, such as a missing time_s column or a nullable url_params, fails validation
        // with a message that lists the expected and found schemas.
        if (!_infoApiTable.equals(_existingApiTable)) {
          return new RoomOpenHelper.ValidationResult(false, "api_table(com.peldetra.cpp.base.data.local.entity.ApiResultEntity).\n"
                  + " Expected:\n" + _infoApiTable + "\n"
                  + " Found:\n" + _existingApiTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5fef0ff98d9b22c9ca3591640eb8ea6d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only api_table is tracked, and the empty maps mean there are no shadow tables or views to
    // follow.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so either all rows go or none do.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `api_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even when the delete fails. The WAL is checkpointed,
      // and VACUUM runs only outside a transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters its implementation says it needs, so Room can check
    // that they were supplied.
    _typeConvertersMap.put(ApiResultDao.class, ApiResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty because there are no auto migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ApiResultDao apiResultDao() {
    // The fast path reads the volatile field without locking. The second null check inside
    // synchronized stops two threads that both saw null from each creating a DAO.
    if (_apiResultDao != null) {
      return _apiResultDao;
    } else {
      synchronized(this) {
        if(_apiResultDao == null) {
          _apiResultDao = new ApiResultDao_Impl(this);
        }
        return _apiResultDao;
      }
    }
  }
}
