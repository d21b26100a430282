/*
 * Reads and writes the week_timestamp table for WeeklyTimestampDao. Insert, update and delete
 * statements are prepared once in the constructor, each write is wrapped in its own transaction,
 * and the read maps the first row, if there is one, to a WeeklyHoroscopeTimeStamp.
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

import com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeeklyTimestampDao_Impl implements WeeklyTimestampDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WeeklyHoroscopeTimeStamp> __insertionAdapterOfWeeklyHoroscopeTimeStamp;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WeeklyTimestampDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeeklyHoroscopeTimeStamp = new EntityInsertionAdapter<WeeklyHoroscopeTimeStamp>(__db) {
      @Override
      public String createQuery() {
        // Because timestamp is the primary key, inserting a value that is already stored aborts
        // with a constraint exception and nothing is written.
        return "INSERT OR ABORT INTO `week_timestamp` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final WeeklyHoroscopeTimeStamp value) {
        stmt.bindLong(1, value.timestamp);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE week_timestamp SET timestamp=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table, after which getTimestamp returns null until a new insert.
        final String _query = "DELETE FROM week_timestamp";
        return _query;
      }
    };
  }

  @Override
  public void insertTimestamp(final WeeklyHoroscopeTimeStamp timestamp) {
    __db.assertNotSuspendingTransaction();
    // The insert has its own transaction, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeeklyHoroscopeTimeStamp.insert(timestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final long newTimestamp) {
    __db.assertNotSuspendingTransaction();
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
    // Released in finally after endTransaction, so the pooled statement is freed whether the
    // delete succeeds or throws.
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
  public WeeklyHoroscopeTimeStamp getTimestamp() {
    final String _sql = "SELECT * from week_timestamp";
    // The query has no bind arguments. The acquired query object goes back to Room's pool in
    // finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final WeeklyHoroscopeTimeStamp _result;
      // moveToFirst is false on an empty table, which gives null; otherwise only the first row's
      // timestamp is copied into a new object.
      if(_cursor.moveToFirst()) {
        _result = new WeeklyHoroscopeTimeStamp();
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
