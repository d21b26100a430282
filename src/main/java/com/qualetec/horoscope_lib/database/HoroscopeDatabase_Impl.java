/*
 * Builds and checks the SQLite schema behind HoroscopeDatabase and hands out its DAOs.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens six
 * tables: a horoscope list keyed by date, per-sign horoscope rows, and four single-column
 * timestamp tables. It then passes that delegate to the configured SQLite helper factory.
 * createInvalidationTracker names the same six tables so that observers hear about writes to them,
 * and clearAllTables empties them. Each DAO is built lazily on first request and then reused, with
 * this database as the lock, so all callers share one DAO of each kind.
 */
package com.qualetec.horoscope_lib.database;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class HoroscopeDatabase_Impl extends HoroscopeDatabase {
  // The cached DAO fields that follow are volatile so that the unlocked null check in each getter
  // sees an instance fully published by another thread.
  private volatile DailyTimestampDao _dailyTimestampDao;

  private volatile HoroscopeDao _horoscopeDao;

  private volatile MonthlyTimestampDao _monthlyTimestampDao;

  private volatile WeeklyTimestampDao _weeklyTimestampDao;

  private volatile YearlyTimestampDao _yearlyTimestampDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback =
        new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
          @Override
          public void createAllTables(final SupportSQLiteDatabase _db) {
            // CREATE TABLE IF NOT EXISTS makes each statement a no-op when the table is already
            // there, so a partly created file does not make this method fail.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope` (`date` TEXT NOT NULL, `list` TEXT, PRIMARY KEY(`date`))");
            // With AUTOINCREMENT, SQLite hands out ids that keep increasing and are not reused
            // after deletes. Every column except id and rashiNumber may hold null.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `rashiNumber` INTEGER NOT NULL, `rashiName` TEXT, `rashiDescription` TEXT, `rashiDescriptionMonetaryGains` TEXT, `rashiDescriptionLoveLife` TEXT, `rashiDescriptionHealth` TEXT, `rashiDescriptionLuckyNumber` TEXT, `rashiDescriptionLuckyColour` TEXT)");
            // Each timestamp table keys on its only column, so two rows with the same timestamp
            // cannot coexist.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `week_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `monthly_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `yearly_timestamp` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Stores the identity hash under the fixed id 42. INSERT OR REPLACE keeps a single row
            // there even if this runs again.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fed98b3cfad26fb9f82343188e158ee')");
          }

          @Override
          public void dropAllTables(final SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `horoscope`");
            _db.execSQL("DROP TABLE IF EXISTS `horoscope_data`");
            _db.execSQL("DROP TABLE IF EXISTS `daily_timestamp`");
            _db.execSQL("DROP TABLE IF EXISTS `week_timestamp`");
            _db.execSQL("DROP TABLE IF EXISTS `monthly_timestamp`");
            _db.execSQL("DROP TABLE IF EXISTS `yearly_timestamp`");
            // Runs when the schema is replaced without a migration path. Registered callbacks are
            // told only after all six tables are gone, and room_master_table is left in place.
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
            // mDatabase is set and the invalidation tracker is started before user callbacks run,
            // so a callback that queries or observes through this database finds both ready.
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
            // Removes any FTS sync triggers before migration steps run; no table in this schema is
            // declared as FTS.
            DBUtil.dropFtsSyncTriggers(_db);
          }

          @Override
          public void onPostMigrate(final SupportSQLiteDatabase _db) {
          }

          @Override
          protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, stopping at the first mismatch. The failure message names the
            // table, its model class and both shapes, and a failed result makes Room refuse the
            // open.
            final HashMap<String, TableInfo.Column> _columnsHoroscope = new HashMap<String, TableInfo.Column>(2);
            // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0
            // when not a key column) and default value. Here date is NOT NULL with key position 1,
            // matching PRIMARY KEY(`date`) above, while list is nullable and outside the key.
            _columnsHoroscope.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
            _columnsHoroscope.put("list", new TableInfo.Column("list", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscope = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHoroscope = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHoroscope = new TableInfo("horoscope", _columnsHoroscope, _foreignKeysHoroscope, _indicesHoroscope);
            final TableInfo _existingHoroscope = TableInfo.read(_db, "horoscope");
            if (! _infoHoroscope.equals(_existingHoroscope)) {
              return new RoomOpenHelper.ValidationResult(false, "horoscope(com.qualetec.horoscope_lib.model.HoroscopeResponse).\n"
                      + " Expected:\n" + _infoHoroscope + "\n"
                      + " Found:\n" + _existingHoroscope);
            }
            final HashMap<String, TableInfo.Column> _columnsHoroscopeData = new HashMap<String, TableInfo.Column>(10);
            // id is NOT NULL with key position 1. rashiNumber is NOT NULL but has key position 0,
            // matching its INTEGER NOT NULL declaration in createAllTables.
            _columnsHoroscopeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsHoroscopeData.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
            _columnsHoroscopeData.put("rashiNumber", new TableInfo.Column("rashiNumber", "INTEGER", true, 0, null, 1));
            _columnsHoroscopeData.put("rashiName", new TableInfo.Column("rashiName", "TEXT", false, 0, null, 1));
            _columnsHoroscopeData.put("rashiDescription", new TableInfo.Column("rashiDescription", "TEXT", false, 0, null, 1));
            _columnsHoroscopeData.put("rashiDescriptionMonetaryGains", new TableInfo.Column("rashiDescriptionMonetaryGains", "TEXT", false, 0, null, 1));
            _columnsHoroscopeData.put("rashiDescriptionLoveLife", new TableInfo.Column("rashiDescriptionLoveLife", "TEXT", false, 0, null, 1));
            _columnsHoroscopeData.put("rashiDescriptionHealth", new TableInfo.Column("rashiDescriptionHealth", "TEXT", false, 0, null, 1));
            _columnsHoroscopeData.put("rashiDescriptionLuckyNumber", new TableInfo.Column("rashiDescriptionLuckyNumber", "TEXT", false, 0, null, 1));
            _columnsHoroscopeData.put("rashiDescriptionLuckyColour", new TableInfo.Column("rashiDescriptionLuckyColour", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHoroscopeData = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHoroscopeData = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHoroscopeData = new TableInfo("horoscope_data", _columnsHoroscopeData, _foreignKeysHoroscopeData, _indicesHoroscopeData);
            final TableInfo _existingHoroscopeData = TableInfo.read(_db, "horoscope_data");
            if (! _infoHoroscopeData.equals(_existingHoroscopeData)) {
              return new RoomOpenHelper.ValidationResult(false, "horoscope_data(com.qualetec.horoscope_lib.model.HoroscopeData).\n"
                      + " Expected:\n" + _infoHoroscopeData + "\n"
                      + " Found:\n" + _existingHoroscopeData);
            }
            final HashMap<String, TableInfo.Column> _columnsDailyTimestamp = new HashMap<String, TableInfo.Column>(1);
            _columnsDailyTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysDailyTimestamp = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesDailyTimestamp = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoDailyTimestamp = new TableInfo("daily_timestamp", _columnsDailyTimestamp, _foreignKeysDailyTimestamp, _indicesDailyTimestamp);
            final TableInfo _existingDailyTimestamp = TableInfo.read(_db, "daily_timestamp");
            if (! _infoDailyTimestamp.equals(_existingDailyTimestamp)) {
              return new RoomOpenHelper.ValidationResult(false, "daily_timestamp(com.qualetec.horoscope_lib.model.DailyHoroscopeTimeStamp).\n"
                      + " Expected:\n" + _infoDailyTimestamp + "\n"
                      + " Found:\n" + _existingDailyTimestamp);
            }
            final HashMap<String, TableInfo.Column> _columnsWeekTimestamp = new HashMap<String, TableInfo.Column>(1);
            _columnsWeekTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysWeekTimestamp = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesWeekTimestamp = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoWeekTimestamp = new TableInfo("week_timestamp", _columnsWeekTimestamp, _foreignKeysWeekTimestamp, _indicesWeekTimestamp);
            final TableInfo _existingWeekTimestamp = TableInfo.read(_db, "week_timestamp");
            if (! _infoWeekTimestamp.equals(_existingWeekTimestamp)) {
              return new RoomOpenHelper.ValidationResult(false, "week_timestamp(com.qualetec.horoscope_lib.model.WeeklyHoroscopeTimeStamp).\n"
                      + " Expected:\n" + _infoWeekTimestamp + "\n"
                      + " Found:\n" + _existingWeekTimestamp);
            }
            final HashMap<String, TableInfo.Column> _columnsMonthlyTimestamp = new HashMap<String, TableInfo.Column>(1);
            _columnsMonthlyTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysMonthlyTimestamp = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesMonthlyTimestamp = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoMonthlyTimestamp = new TableInfo("monthly_timestamp", _columnsMonthlyTimestamp, _foreignKeysMonthlyTimestamp, _indicesMonthlyTimestamp);
            final TableInfo _existingMonthlyTimestamp = TableInfo.read(_db, "monthly_timestamp");
            if (! _infoMonthlyTimestamp.equals(_existingMonthlyTimestamp)) {
              return new RoomOpenHelper.ValidationResult(false, "monthly_timestamp(com.qualetec.horoscope_lib.model.MonthlyHoroscopeTimeStamp).\n"
                      + " Expected:\n" + _infoMonthlyTimestamp + "\n"
                      + " Found:\n" + _existingMonthlyTimestamp);
            }
            final HashMap<String, TableInfo.Column> _columnsYearlyTimestamp = new HashMap<String, TableInfo.Column>(1);
            _columnsYearlyTimestamp.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysYearlyTimestamp = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesYearlyTimestamp = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoYearlyTimestamp = new TableInfo("yearly_timestamp", _columnsYearlyTimestamp, _foreignKeysYearlyTimestamp, _indicesYearlyTimestamp);
            final TableInfo _existingYearlyTimestamp = TableInfo.read(_db, "yearly_timestamp");
            if (! _infoYearlyTimestamp.equals(_existingYearlyTimestamp)) {
              return new RoomOpenHelper.ValidationResult(false, "yearly_timestamp(com.qualetec.horoscope_lib.model.YearlyHoroscopeTimeStamp).\n"
                      + " Expected:\n" + _infoYearlyTimestamp + "\n"
                      + " Found:\n" + _existingYearlyTimestamp);
            }
            // Reached only when all six tables match.
            return new RoomOpenHelper.ValidationResult(true, null);
          }
        }, "7fed98b3cfad26fb9f82343188e158ee", "b2aba6f0def1dfe1f3259c813506b702");
    // Hands the context, the database name and the callback above to the configured factory, which
    // builds the helper that actually opens the file.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. The six names are
    // every table whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "horoscope","horoscope_data","daily_timestamp","week_timestamp","monthly_timestamp","yearly_timestamp");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so if any of them throws, none of the tables is
      // emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `horoscope`");
      _db.execSQL("DELETE FROM `horoscope_data`");
      _db.execSQL("DELETE FROM `daily_timestamp`");
      _db.execSQL("DELETE FROM `week_timestamp`");
      _db.execSQL("DELETE FROM `monthly_timestamp`");
      _db.execSQL("DELETE FROM `yearly_timestamp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the changes into the main
      // file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open. VACUUM rebuilds the file to reclaim the space freed by the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DailyTimestampDao getDailyTimestamp() {
    // Double-checked creation: once the DAO exists, the fast path skips locking. The second null
    // check under the lock stops two threads that both saw null from building two instances. The
    // other getters below work the same way.
    if (_dailyTimestampDao != null) {
      return _dailyTimestampDao;
    } else {
      synchronized(this) {
        if(_dailyTimestampDao == null) {
          _dailyTimestampDao = new DailyTimestampDao_Impl(this);
        }
        return _dailyTimestampDao;
      }
    }
  }

  @Override
  public HoroscopeDao getHoroscope() {
    if (_horoscopeDao != null) {
      return _horoscopeDao;
    } else {
      synchronized(this) {
        if(_horoscopeDao == null) {
          // Each DAO receives this database and runs its statements and transactions through it.
          _horoscopeDao = new HoroscopeDao_Impl(this);
        }
        return _horoscopeDao;
      }
    }
  }

  @Override
  public MonthlyTimestampDao getMonthlyTimestamp() {
    if (_monthlyTimestampDao != null) {
      return _monthlyTimestampDao;
    } else {
      synchronized(this) {
        if(_monthlyTimestampDao == null) {
          _monthlyTimestampDao = new MonthlyTimestampDao_Impl(this);
        }
        return _monthlyTimestampDao;
      }
    }
  }

  @Override
  public WeeklyTimestampDao getWeeklyTimestamp() {
    if (_weeklyTimestampDao != null) {
      return _weeklyTimestampDao;
    } else {
      synchronized(this) {
        if(_weeklyTimestampDao == null) {
          _weeklyTimestampDao = new WeeklyTimestampDao_Impl(this);
        }
        return _weeklyTimestampDao;
      }
    }
  }

  @Override
  public YearlyTimestampDao getYearlyTimestamp() {
    if (_yearlyTimestampDao != null) {
      return _yearlyTimestampDao;
    } else {
      synchronized(this) {
        if(_yearlyTimestampDao == null) {
          _yearlyTimestampDao = new YearlyTimestampDao_Impl(this);
        }
        return _yearlyTimestampDao;
      }
    }
  }
}
