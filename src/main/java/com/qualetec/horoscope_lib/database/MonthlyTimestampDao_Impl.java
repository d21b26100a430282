/*
 * Implements MonthlyTimestampDao over the monthly_timestamp table, whose single INTEGER column is
 * also its primary key. The constructor prepares the insert adapter and two reusable statements
 * once. Each write then runs in its own transaction on the shared database, and the read returns
 * at most one row as a MonthlyHoroscopeTimeStamp.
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

import com.qualetec.horoscope_lib.model.MonthlyHoroscopeTimeStamp;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MonthlyTimestampDao_Impl implements MonthlyTimestampDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MonthlyHoroscopeTimeStamp> __insertionAdapterOfMonthlyHoroscopeTimeStamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MonthlyTimestampDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonthlyHoroscopeTimeStamp = new EntityInsertionAdapter<MonthlyHoroscopeTimeStamp>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting a timestamp that is already stored fails the key constraint, the
        // exception leaves insertTimestamp, and its transaction rolls back.
        return "INSERT OR ABORT INTO `monthly_timestamp` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final MonthlyHoroscopeTimeStamp value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row gets the new value. On an empty table nothing changes
        // and no row is created, so insertTimestamp is needed first.
        final String _query = "UPDATE monthly_timestamp SET timestamp=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM monthly_timestamp";
        return _query;
      }
    };
  }

  @Override
  public void insertTimestamp(final MonthlyHoroscopeTimeStamp timestamp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMonthlyHoroscopeTimeStamp.insert(timestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final long newTimestamp) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and released in finally, so it goes back to the
    // pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    _stmt.bindLong(1, newTimestamp);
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
  public MonthlyHoroscopeTimeStamp getTimestamp() {
    final String _sql = "SELECT * from monthly_timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With no ORDER BY, the first row SQLite returns is used and any others are ignored. An empty
    // table yields null, which callers must check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final MonthlyHoroscopeTimeStamp _result;
      if(_cursor.moveToFirst()) {
        _result = new MonthlyHoroscopeTimeStamp();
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
