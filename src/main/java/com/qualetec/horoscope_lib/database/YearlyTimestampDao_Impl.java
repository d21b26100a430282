/*
 * Keeps a single saved time value for the yearly horoscope in the yearly_timestamp table, backed
 * by the RoomDatabase passed to the constructor. The constructor builds one insertion adapter and
 * two reusable statements up front. Each write method runs inside its own transaction. The update
 * and delete methods acquire their shared statement and release it in a finally block, so the
 * statement is free for the next call even if execution throws. getTimestamp reads the first row
 * only, and returns null when the table is empty.
 */
package com.qualetec.horoscope_lib.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualetec.horoscope_lib.model.YearlyHoroscopeTimeStamp;

@SuppressWarnings("unchecked")
public final class YearlyTimestampDao_Impl implements YearlyTimestampDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<YearlyHoroscopeTimeStamp> __insertionAdapterOfYearlyHoroscopeTimeStamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public YearlyTimestampDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYearlyHoroscopeTimeStamp = new EntityInsertionAdapter<YearlyHoroscopeTimeStamp>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. setTransactionSuccessful is then skipped, so
        // endTransaction rolls the insert back.
        return "INSERT OR ABORT INTO `yearly_timestamp` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YearlyHoroscopeTimeStamp value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table receives the new timestamp.
        String _query = "UPDATE yearly_timestamp SET timestamp=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM yearly_timestamp";
        return _query;
      }
    };
  }

  @Override
  public void insertTimestamp(final YearlyHoroscopeTimeStamp date) {
    // Throws if called on a thread that is inside a suspending Room transaction, so these methods
    // must be called from blocking code.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfYearlyHoroscopeTimeStamp.insert(date);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The bound value stays on the shared statement until release, so binding and executing must
    // happen between acquire and release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public YearlyHoroscopeTimeStamp getTimestamp() {
    final String _sql = "SELECT * from yearly_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor as the query produced it, without copying it. null means the query
    // has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final YearlyHoroscopeTimeStamp _result;
      // With several rows only the first is read. With no rows the method returns null, which
      // callers must check for.
      if(_cursor.moveToFirst()) {
        _result = new YearlyHoroscopeTimeStamp();
        _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
