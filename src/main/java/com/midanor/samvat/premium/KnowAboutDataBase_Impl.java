/*
 * Room database implementation for one table, profile_table, at schema version 1. createOpenHelper
 * builds an open helper whose delegate creates, drops and validates that table and notifies
 * registered callbacks. createInvalidationTracker lets observers watch profile_table, and
 * clearAllTables empties it. The identity hash stored on creation is compared by RoomOpenHelper
 * with the hash given to it, so a database file with a different schema is rejected.
 */
package com.midanor.samvat.premium;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KnowAboutDataBase_Impl extends KnowAboutDataBase {

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version that RoomOpenHelper compares with the stored version when
    // choosing between creating, migrating or rebuilding the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only id is a primary key, with AUTOINCREMENT; every other column is nullable, which the
        // validation map below mirrors with notNull set to false.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`day` INTEGER, `month` INTEGER, `year` INTEGER, `hour` INTEGER, `min` INTEGER, `geoname` TEXT, `name` TEXT, `isSelected` INTEGER, `gender` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row stores the identity hash; on later opens RoomOpenHelper reads it back and
        // compares it with the hash passed to the helper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00f1ed2e7d3158f2c1f794a6fdc3af8f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `profile_table`");
        // The null check skips notification when there is no callback list; each registered
        // callback hears of the destructive migration after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker initialised before user callbacks
        // run, so a callback that queries or observes already finds both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Triggers that keep FTS tables in sync are removed before a migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected schema for profile_table: ten columns, each with its declared type and
        // nullability, where the primary-key position is 0 for plain columns and 1 for id.
        final HashMap<String, TableInfo.Column> _columnsProfileTable = new HashMap<String, TableInfo.Column>(10);
        _columnsProfileTable.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("month", new TableInfo.Column("month", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("hour", new TableInfo.Column("hour", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("min", new TableInfo.Column("min", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("geoname", new TableInfo.Column("geoname", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTable = new TableInfo("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        final TableInfo _existingProfileTable = TableInfo.read(db, "profile_table");
        // TableInfo equality compares columns, foreign keys and indices; any difference, such as a
        // missing column or a changed type, gives a failed result naming the entity class with
        // expected and found descriptions.
        if (!_infoProfileTable.equals(_existingProfileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_table(com.midanor.samvat.kundali.data.local.models.Profile).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "00f1ed2e7d3158f2c1f794a6fdc3af8f", "e6d9b0bae44617f8ef0740de6431d221");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only profile_table is tracked; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Rows are deleted inside a transaction; the finally block then checkpoints the WAL and runs
    // VACUUM to reclaim space, but only when no outer transaction is still open.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profile_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ProfileDao's required type converters are listed under the DAO class so Room can check that
    // they were supplied.
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

}
