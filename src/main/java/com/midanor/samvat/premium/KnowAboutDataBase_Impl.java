package com.midanor.samvat.premium;

import androidx.room.c1.g_2;
import androidx.room.d0;
import androidx.room.k0;
import androidx.room.u0;

import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KnowAboutDataBase_Impl extends KnowAboutDataBase {

  @Override
  protected e.r.a.c createOpenHelper(final d0 config) {
    final u0 _openCallback = new u0(config, new u0.a(1) {
      @Override
      public void createAllTables(e.r.a.b db) {
        db.p("CREATE TABLE IF NOT EXISTS `profile_table` (`day` INTEGER, `month` INTEGER, `year` INTEGER, `hour` INTEGER, `min` INTEGER, `geoname` TEXT, `name` TEXT, `isSelected` INTEGER, `gender` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00f1ed2e7d3158f2c1f794a6fdc3af8f')");
      }

      @Override
      public void dropAllTables(e.r.a.b db) {
        db.p("DROP TABLE IF EXISTS `profile_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      protected void onCreate(e.r.a.b db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(e.r.a.b db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(e.r.a.b db) {
        androidx.room.c1.c.b(db);
      }

      @Override
      public void onPostMigrate(e.r.a.b db) {
      }

      @Override
      protected u0.b onValidateSchema(e.r.a.b db) {
        final HashMap<String, g_2.a> _columnsProfileTable = new HashMap<String, g_2.a>(10);
        _columnsProfileTable.put("day", new g_2.a("day", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("month", new g_2.a("month", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("year", new g_2.a("year", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("hour", new g_2.a("hour", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("min", new g_2.a("min", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("geoname", new g_2.a("geoname", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("name", new g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("isSelected", new g_2.a("isSelected", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("gender", new g_2.a("gender", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("id", new g_2.a("id", "INTEGER", false, 1, null, 1));
        final HashSet<g_2.b> _foreignKeysProfileTable = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesProfileTable = new HashSet<g_2.d_2>(0);
        final g_2 _infoProfileTable = new g_2("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        final g_2 _existingProfileTable = g_2.a(db, "profile_table");
        if (!_infoProfileTable.equals(_existingProfileTable)) {
          return new u0.b(false, "profile_table(com.midanor.samvat.kundali.data.local.models.Profile).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        return new u0.b(true, null);
      }
    }, "00f1ed2e7d3158f2c1f794a6fdc3af8f", "e6d9b0bae44617f8ef0740de6431d221");
    final e.r.a.c.b.a _sqliteConfig = e.r.a.c.b.a(config.b);
    _sqliteConfig.c(config.c);
    _sqliteConfig.b(_openCallback);
    return config.a.a(_sqliteConfig.a());
  }

  @Override
  protected k0 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k0(this, _shadowTablesMap, _viewTables, "profile_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final e.r.a.b _db = super.getOpenHelper().V();
    try {
      super.beginTransaction();
      _db.p("DELETE FROM `profile_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.X("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.q0()) {
        _db.p("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredAutoMigrationSpecs());
    return _typeConvertersMap;
  }

}
