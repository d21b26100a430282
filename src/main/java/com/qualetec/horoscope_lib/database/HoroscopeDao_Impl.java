/*
 * Implements HoroscopeDao on a RoomDatabase. The constructor prepares one insert adapter and two
 * reusable delete statements, and each method binds its date argument and runs its SQL. Writes go
 * through begin, setTransactionSuccessful and end, so a throw before the success mark rolls the
 * change back. Every method first checks that it is not running inside a suspending transaction.
 * The read maps the first cursor row back into a HoroscopeResponse, turning the stored list column
 * back into objects through HoroscopeTypeConverter.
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

import com.qualetec.horoscope_lib.model.HoroscopeResponse;

/**
 * Data access for horoscope, one row per date with the list kept as JSON through
 * HoroscopeTypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HoroscopeDao_Impl implements HoroscopeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HoroscopeResponse> __insertionAdapterOfHoroscopeResponse;

  // Statements are acquired and released on each call, so the compiled SQL is reused; this one
  // serves the no-argument deleteAll and the next one serves deleteAll(String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public HoroscopeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHoroscopeResponse = new EntityInsertionAdapter<HoroscopeResponse>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind slots: slot 1 is date and slot 2 is the converted list.
        return "INSERT OR REPLACE INTO `horoscope` (`date`,`list`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final HoroscopeResponse value) {
        // bindString rejects null, so a null date is bound as SQL NULL instead.
        if (value.date == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.date);
        }
        // The list is stored as a single string column; a null result from the converter is
        // written as SQL NULL.
        final String _tmp = HoroscopeTypeConverter.horoscopeToString(value.list);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM horoscope";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM horoscope WHERE date = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final HoroscopeResponse horoscopeResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHoroscopeResponse.insert(horoscopeResponse);
      // The success mark is set only after insert returns; if insert throws, endTransaction rolls
      // the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in finally, so it goes back
    // for reuse even when the delete throws.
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
  public void deleteAll(final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    // :date is slot 1. A null date binds NULL, and date = NULL is never true in SQL, so that call
    // deletes nothing.
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  @Override
  public HoroscopeResponse getHoroscopeData(final String date) {
    final String _sql = "SELECT * FROM horoscope WHERE date = ?";
    // Takes a pooled query with one argument slot; it is released in finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
      final HoroscopeResponse _result;
      // Only the first row is read, and date is the key, so there is at most one. A date with no
      // row returns null.
      if(_cursor.moveToFirst()) {
        _result = new HoroscopeResponse();
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.date = null;
        } else {
          _result.date = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfList);
        }
        // A NULL list column reaches the converter as null.
        _result.list = HoroscopeTypeConverter.stringToHoroscope(_tmp);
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
