/*
 * Stores and fetches API responses in Room's api_table, exposing both operations as Kotlin suspend
 * functions through their Continuation parameters. The insertion adapter, built once in the
 * constructor, binds an ApiResultEntity's three fields into an INSERT OR REPLACE, so a row that
 * conflicts on a unique key is replaced instead of raising an error. getApiResult binds the lookup
 * key, runs the query through CoroutinesRoom, and maps the single row back into an
 * ApiResultEntity, or yields null when no row matches.
 */
package com.peldetra.cpp.base.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldetra.cpp.base.data.local.entity.ApiResultEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the api_table table; reads look rows up by url_params.
 */
public final class ApiResultDao_Impl implements ApiResultDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert: it prepares the statement from createQuery and calls bind once per
   * entity.
   */
  private final EntityInsertionAdapter<ApiResultEntity> __insertionAdapterOfApiResultEntity;

  public ApiResultDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApiResultEntity = new EntityInsertionAdapter<ApiResultEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ApiResultEntity entity) {
        // Values are bound by position 1 to 3 in the column order listed in createQuery; a null
        // field is bound as SQL NULL through bindNull.
        if (entity.getUrl_params() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUrl_params());
        }
        if (entity.getResult() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getResult());
        }
        // time_s is a boxed Long, so it is checked before bindLong, whose primitive long parameter
        // would fail to unbox a null.
        if (entity.getTime_s() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getTime_s());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `api_table` (`url_params`,`result`,`time_s`) VALUES (?,?,?)";
      }
    };
  }

  @Override
  public Object insertApiResult(final ApiResultEntity apiResult,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run this block as a write in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfApiResultEntity.insert(apiResult);
          // Without this call, the endTransaction in finally rolls the insert back, so an
          // exception from insert leaves the table unchanged.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getApiResult(final String url_params,
      final Continuation<? super ApiResultEntity> continuation) {
    final String _sql = "SELECT * FROM api_table WHERE url_params = ? LIMIT 1";
    // The 1 is the number of bind arguments, matching the single ? placeholder; the pooled
    // statement is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and url_params = NULL is never true in SQL, so a null argument
    // always returns no row and a null result.
    if (url_params == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url_params);
    }
    // Lets the running query be interrupted if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that is not run inside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ApiResultEntity>() {
      @Override
      public ApiResultEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name instead of by SELECT * order; a missing column throws
          // before any row is read.
          final int _cursorIndexOfUrlParams = CursorUtil.getColumnIndexOrThrow(_cursor, "url_params");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfTimeS = CursorUtil.getColumnIndexOrThrow(_cursor, "time_s");
          final ApiResultEntity _result;
          // Only the first row is read; an empty cursor sets the result to null, which the
          // suspended caller receives.
          if (_cursor.moveToFirst()) {
            final String _tmpUrl_params;
            if (_cursor.isNull(_cursorIndexOfUrlParams)) {
              _tmpUrl_params = null;
            } else {
              _tmpUrl_params = _cursor.getString(_cursorIndexOfUrlParams);
            }
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            final Long _tmpTime_s;
            if (_cursor.isNull(_cursorIndexOfTimeS)) {
              _tmpTime_s = null;
            } else {
              _tmpTime_s = _cursor.getLong(_cursorIndexOfTimeS);
            }
            _result = new ApiResultEntity(_tmpUrl_params,_tmpResult,_tmpTime_s);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement returned to its pool even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * The entity's fields are plain String and Long, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
