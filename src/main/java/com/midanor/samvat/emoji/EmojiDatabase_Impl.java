/*
 * Creates and checks the emoji table on open, tracks it for change notices, and hands out one DAO.
 * On first creation it writes the table and Room's master record with the schema's identity hash.
 * On later opens Room compares that hash, and during migration it also compares the live table
 * layout against the expected one. clearAllTables empties the table and then compacts the file.
 */
package com.midanor.samvat.emoji;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of EmojiDatabase over the emoji table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmojiDatabase_Impl extends EmojiDatabase {
  // Volatile so a DAO built under the lock in emojiDao is seen fully by other threads without
  // locking.
  private volatile EmojiDao _emojiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback =
        new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
          @Override
          public void createAllTables(final SupportSQLiteDatabase _db) {
            // Column types and NOT NULL flags here must match what onValidateSchema expects, or
            // validation reports a mismatch.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `emoji` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `emoji` INTEGER NOT NULL, `beanpos` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `day` INTEGER NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash so a later open can tell whether the schema changed.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92580ca5828bbb5bfcf8ca61c8152ea3')");
          }

          @Override
          public void dropAllTables(final SupportSQLiteDatabase _db) {
            // Used for destructive migration: the table is dropped and every registered callback
            // is told.
            _db.execSQL("DROP TABLE IF EXISTS `emoji`");
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onDestructiveMigration(_db);
              }
            }
          }

          @Override
          protected void onCreate(final SupportSQLiteDatabase _db) {
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onCreate(_db);
              }
            }
          }

          @Override
          public void onOpen(final SupportSQLiteDatabase _db) {
            // Keeps the open database for the base class and starts change tracking before the
            // callbacks run, so they see a ready database.
            mDatabase = _db;
            internalInitInvalidationTracker(_db);
            if (mCallbacks != null) {
              for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                mCallbacks.get(_i).onOpen(_db);
              }
            }
          }

          @Override
          public void onPreMigrate(final SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
          }

          @Override
          public void onPostMigrate(final SupportSQLiteDatabase _db) {
          }

          @Override
          protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
            final HashMap<String, TableInfo.Column> _columnsEmoji = new HashMap<String, TableInfo.Column>(7);
            // Each column is given its name, SQL type, NOT NULL flag and primary key position;
            // only id has position 1.
            _columnsEmoji.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsEmoji.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
            _columnsEmoji.put("emoji", new TableInfo.Column("emoji", "INTEGER", true, 0, null, 1));
            _columnsEmoji.put("beanpos", new TableInfo.Column("beanpos", "INTEGER", true, 0, null, 1));
            _columnsEmoji.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, 1));
            _columnsEmoji.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, 1));
            _columnsEmoji.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysEmoji = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesEmoji = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoEmoji = new TableInfo("emoji", _columnsEmoji, _foreignKeysEmoji, _indicesEmoji);
            final TableInfo _existingEmoji = TableInfo.read(_db, "emoji");
            // Any difference from the table actually on disk, such as a missing column, fails
            // validation with both layouts in the message.
            if (! _infoEmoji.equals(_existingEmoji)) {
              return new RoomOpenHelper.ValidationResult(false, "emoji(com.midanor.samvat.emoji.EmojiBean).\n"
                      + " Expected:\n" + _infoEmoji + "\n"
                      + " Found:\n" + _existingEmoji);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "92580ca5828bbb5bfcf8ca61c8152ea3", "92580ca5828bbb5bfcf8ca61c8152ea3");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only emoji is watched; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emoji");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `emoji`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves logged pages into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EmojiDao emojiDao() {
    // Fast path without locking; the synchronized block checks again so only one EmojiDao_Impl is
    // created.
    if (_emojiDao != null) {
      return _emojiDao;
    } else {
      synchronized(this) {
        if(_emojiDao == null) {
          _emojiDao = new EmojiDao_Impl(this);
        }
        return _emojiDao;
      }
    }
  }
}
