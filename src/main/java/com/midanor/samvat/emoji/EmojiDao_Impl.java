/*
 * Runs the emoji table's insert, delete and month query over SQLite through Room. The constructor
 * builds a reusable insertion adapter and a shared delete statement once. Each write runs in its
 * own transaction, which commits only when setTransactionSuccessful is reached before
 * endTransaction. The month query borrows a pooled statement and a cursor, and gives both back in
 * a finally block.
 */
package com.midanor.samvat.emoji;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the emoji table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmojiDao_Impl implements EmojiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EmojiBean> __insertionAdapterOfEmojiBean;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEmoji;

  public EmojiDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmojiBean = new EntityInsertionAdapter<EmojiBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, which a new EmojiBean carries, into NULL so SQLite
        // assigns the next autoincrement id; a nonzero id that already exists makes OR ABORT fail
        // the insert with a constraint error.
        return "INSERT OR ABORT INTO `emoji` (`id`,`date`,`emoji`,`beanpos`,`month`,`year`,`day`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final EmojiBean value) {
        // Positions follow the column list in createQuery, 1 to 7; reordering one without the
        // other stores values in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.date);
        stmt.bindLong(3, value.emoji);
        stmt.bindLong(4, value.beanpos);
        stmt.bindLong(5, value.month);
        stmt.bindLong(6, value.year);
        stmt.bindLong(7, value.day);
      }
    };
    // One compiled DELETE is shared; acquire hands it out and release returns it for the next
    // call.
    this.__preparedStmtOfUpdateEmoji = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM emoji WHERE date = ? AND month = ? AND year = ? AND emoji = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final EmojiBean emoji) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfEmojiBean.insert(emoji);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEmoji(final int date, final int month, final int year, final int emoji) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEmoji.acquire();
    // Bind order matches the placeholders: date, month, year, emoji; every row matching all four
    // is removed, which may be more than one.
    _stmt.bindLong(1, date);
    _stmt.bindLong(2, month);
    _stmt.bindLong(3, year);
    _stmt.bindLong(4, emoji);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is freed even when the delete throws.
      __preparedStmtOfUpdateEmoji.release(_stmt);
    }
  }

  @Override
  public List<EmojiBean> getEmojisForMonth(final int month, final int year) {
    final String _sql = "SELECT * FROM emoji WHERE month = ? AND year = ?";
    // Takes a pooled query sized for two arguments; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, month);
    _statement.bindLong(2, year);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found once before the loop; a missing column throws here instead of
      // yielding wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "emoji");
      final int _cursorIndexOfBeanpos = CursorUtil.getColumnIndexOrThrow(_cursor, "beanpos");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final List<EmojiBean> _result = new ArrayList<EmojiBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmojiBean _item = new EmojiBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.date = _cursor.getInt(_cursorIndexOfDate);
        _item.emoji = _cursor.getInt(_cursorIndexOfEmoji);
        _item.beanpos = _cursor.getInt(_cursorIndexOfBeanpos);
        _item.month = _cursor.getInt(_cursorIndexOfMonth);
        _item.year = _cursor.getInt(_cursorIndexOfYear);
        _item.day = _cursor.getInt(_cursorIndexOfDay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
