/*
 * Implements the kundali database on Room. It creates five entity tables when the file is first
 * made, checks on each open that the tables on disk still match those definitions, and lazily
 * builds one DAO object per DAO type, each bound to this database. createOpenHelper wires the
 * delegate's create, drop, open and validation steps into the SQLite open helper. onOpen stores
 * the opened handle and starts the invalidation tracker, which watches the same five tables that
 * clearAllTables empties. A change to any table must be made in createAllTables, dropAllTables,
 * onValidateSchema, the tracker's table list and clearAllTables together.
 */
package com.bravalia.qualetec.kundali.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao;
import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDaoImpl;
import com.bravalia.qualetec.kundali.data.local.dao.KeyValueDao;
import com.bravalia.qualetec.kundali.data.local.dao.MatchMakingDaoImpl;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileAboutDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileAboutDaoImpl;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDaoImpl;
import com.bravalia.qualetec.kundali.data.local.dao.ProfilePoojaSuggestionDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfilePoojaSuggestionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KundaliDataBase_Impl extends KundaliDataBase {
    /**
     * Holds the ProfileDao built by getProfileDao. Each of these five fields caches one DAO for
     * the life of this database object, and volatile lets a getter's unlocked read see a fully
     * built DAO that another thread published.
     */
    private volatile ProfileDao poojaSuggestionDao;
    /**
     * Holds the ProfilePoojaSuggestionDao built by getPoojaSuggestionDao.
     */
    private volatile ProfilePoojaSuggestionDao aboutProfileDao;
    /**
     * Holds the ProfileAboutDao built by getAboutProfileDao.
     */
    private volatile ProfileAboutDao profileDao;
    private volatile HoroscopeDoshaDao horoscopeDoshaDao;
    private volatile KeyValueDao matchMakingDao;

    @Override
    public ProfileAboutDao getAboutProfileDao() {
        // Double-checked locking: the unlocked check returns an already cached DAO without taking
        // the lock. The second check under the lock stops two concurrent first callers from each
        // building their own instance.
        if (this.profileDao != null) {
            return this.profileDao;
        } else {
            synchronized(this) {
                if(this.profileDao == null) {
                    this.profileDao = new ProfileAboutDaoImpl(this);
                }

                return this.profileDao;
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. When a file with another version is opened and
        // the builder has set fallbackToDestructiveMigration, Room runs dropAllTables and then
        // createAllTables instead of a migration.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each column here must match its expected entry in onValidateSchema. For example,
                // id is declared without NOT NULL, so its expected column has notNull false and
                // primary key position 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`day` INTEGER, `month` INTEGER, `year` INTEGER, `hour` INTEGER, `min` INTEGER, `geoname` TEXT, `name` TEXT, `isSelected` INTEGER, `gender` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // The key is composite: profile_id and language together identify a row. One
                // profile can therefore hold one row per language, and inserting a second row with
                // the same pair conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_pooja_suggestion` (`defaoutl` TEXT NOT NULL, `profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `poojaSuggestions` TEXT, `rudhrakshaSuggestion` TEXT, `sadhesatiSuggestion` TEXT, `gemSuggestion` TEXT, PRIMARY KEY(`profile_id`, `language`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_about_profile` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `ascendant` TEXT, `numeroTable` TEXT, PRIMARY KEY(`profile_id`, `language`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `horoscope_dosha` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `kalasarpaDetails` TEXT, `mangalikRoot` TEXT, `pitradosha` TEXT, `sandeshasticurrentDetails` TEXT, `sandeshastiLifeDetailsBase` TEXT, PRIMARY KEY(`profile_id`, `language`))");
                // Unlike the three per-profile tables, rows here are keyed only by match_id. The
                // two profile ids and language are ordinary NOT NULL columns, so several rows may
                // share the same pair of profiles.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `match_making` (`male_profile_id` INTEGER NOT NULL, `female_profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `matchBirthDetails` TEXT, `ashtakootDetails` TEXT, `matchObstraction` TEXT, `maatchAstroDetails` TEXT, `matchMangalikDetails` TEXT, `matchMakingDetails` TEXT, `matchSimpleReport` TEXT, `matchDetailReport` TEXT, `matchDashKootDetails` TEXT, `matchPercentage` TEXT, `malepapaSamyam` TEXT, `femalePapaSamyam` TEXT, `match_id` TEXT NOT NULL, PRIMARY KEY(`match_id`))");
                // room_master_table keeps the schema identity hash in a single row with id 42.
                // INSERT OR REPLACE keeps it at one row, and the stored hash must equal the first
                // hash passed to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa647f5224fee52cee9ebb963b85f745')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity tables are dropped. room_master_table stays, and its row is
                // rewritten by the INSERT OR REPLACE when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `profile_table`");
                _db.execSQL("DROP TABLE IF EXISTS `profile_pooja_suggestion`");
                _db.execSQL("DROP TABLE IF EXISTS `profile_about_profile`");
                _db.execSQL("DROP TABLE IF EXISTS `horoscope_dosha`");
                _db.execSQL("DROP TABLE IF EXISTS `match_making`");
                // Lets registered callbacks react once the data has been discarded. The null check
                // covers the case where no callback list was set.
                if (KundaliDataBase_Impl.this.mCallbacks != null) {
                    for(int _i = 0; _i < KundaliDataBase_Impl.this.mCallbacks.size(); ++_i) {
                        KundaliDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is first created. This is where the
                // KundaliDataBaseCallback added in getDatabase receives its onCreate.
                if (KundaliDataBase_Impl.this.mCallbacks != null) {
                    for(int _i = 0; _i < KundaliDataBase_Impl.this.mCallbacks.size(); ++_i) {
                        KundaliDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the invalidation tracker started before the callbacks
                // run, so a callback that queries or writes sees a ready database.
                KundaliDataBase_Impl.this.mDatabase = _db;
                KundaliDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (KundaliDataBase_Impl.this.mCallbacks != null) {
                    for(int _i = 0; _i < KundaliDataBase_Impl.this.mCallbacks.size(); ++_i) {
                        KundaliDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected layout of each table and compares it, table by table, with what
            // TableInfo.read finds in the file. The first mismatch returns a failure whose message
            // shows both layouts, and success is returned only when all five tables match.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsProfileTable = new HashMap(10);
                // Column arguments are the name, the SQL type, the not-null flag, the position in
                // the primary key (0 when not part of it) and the default value. The last argument
                // is the same for every column.
                _columnsProfileTable.put("day", new TableInfo.Column("day", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("month", new TableInfo.Column("month", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("year", new TableInfo.Column("year", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("hour", new TableInfo.Column("hour", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("min", new TableInfo.Column("min", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("geoname", new TableInfo.Column("geoname", "TEXT", false, 0, (String)null, 1));
                _columnsProfileTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
                _columnsProfileTable.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, (String)null, 1));
                _columnsProfileTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysProfileTable = new HashSet(0);
                HashSet<TableInfo.Index> _indicesProfileTable = new HashSet(0);
                TableInfo _infoProfileTable = new TableInfo("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
                TableInfo _existingProfileTable = TableInfo.read(_db, "profile_table");
                // TableInfo equality covers columns, foreign keys and indices, so an added index
                // or changed type fails here just like a missing column does.
                if (!_infoProfileTable.equals(_existingProfileTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile_table(com.midanor.samvat.kundali.data.local.models.Profile).\n Expected:\n" + _infoProfileTable + "\n Found:\n" + _existingProfileTable);
                } else {
                    HashMap<String, TableInfo.Column> _columnsProfilePoojaSuggestion = new HashMap(7);
                    _columnsProfilePoojaSuggestion.put("defaoutl", new TableInfo.Column("defaoutl", "TEXT", true, 0, (String)null, 1));
                    // Positions 1 and 2 mirror PRIMARY KEY(profile_id, language). Swapping the
                    // order in only one of the two places makes validation fail.
                    _columnsProfilePoojaSuggestion.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("language", new TableInfo.Column("language", "TEXT", true, 2, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("poojaSuggestions", new TableInfo.Column("poojaSuggestions", "TEXT", false, 0, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("rudhrakshaSuggestion", new TableInfo.Column("rudhrakshaSuggestion", "TEXT", false, 0, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("sadhesatiSuggestion", new TableInfo.Column("sadhesatiSuggestion", "TEXT", false, 0, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("gemSuggestion", new TableInfo.Column("gemSuggestion", "TEXT", false, 0, (String)null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysProfilePoojaSuggestion = new HashSet(0);
                    HashSet<TableInfo.Index> _indicesProfilePoojaSuggestion = new HashSet(0);
                    TableInfo _infoProfilePoojaSuggestion = new TableInfo("profile_pooja_suggestion", _columnsProfilePoojaSuggestion, _foreignKeysProfilePoojaSuggestion, _indicesProfilePoojaSuggestion);
                    TableInfo _existingProfilePoojaSuggestion = TableInfo.read(_db, "profile_pooja_suggestion");
                    if (!_infoProfilePoojaSuggestion.equals(_existingProfilePoojaSuggestion)) {
                        return new RoomOpenHelper.ValidationResult(false, "profile_pooja_suggestion(com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal).\n Expected:\n" + _infoProfilePoojaSuggestion + "\n Found:\n" + _existingProfilePoojaSuggestion);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsProfileAboutProfile = new HashMap(4);
                        // Same composite key as profile_pooja_suggestion: profile_id at position 1
                        // and language at position 2.
                        _columnsProfileAboutProfile.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, (String)null, 1));
                        _columnsProfileAboutProfile.put("language", new TableInfo.Column("language", "TEXT", true, 2, (String)null, 1));
                        _columnsProfileAboutProfile.put("ascendant", new TableInfo.Column("ascendant", "TEXT", false, 0, (String)null, 1));
                        _columnsProfileAboutProfile.put("numeroTable", new TableInfo.Column("numeroTable", "TEXT", false, 0, (String)null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysProfileAboutProfile = new HashSet(0);
                        HashSet<TableInfo.Index> _indicesProfileAboutProfile = new HashSet(0);
                        TableInfo _infoProfileAboutProfile = new TableInfo("profile_about_profile", _columnsProfileAboutProfile, _foreignKeysProfileAboutProfile, _indicesProfileAboutProfile);
                        TableInfo _existingProfileAboutProfile = TableInfo.read(_db, "profile_about_profile");
                        if (!_infoProfileAboutProfile.equals(_existingProfileAboutProfile)) {
                            return new RoomOpenHelper.ValidationResult(false, "profile_about_profile(com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal).\n Expected:\n" + _infoProfileAboutProfile + "\n Found:\n" + _existingProfileAboutProfile);
                        } else {
                            HashMap<String, TableInfo.Column> _columnsHoroscopeDosha = new HashMap(7);
                            _columnsHoroscopeDosha.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, (String)null, 1));
                            _columnsHoroscopeDosha.put("language", new TableInfo.Column("language", "TEXT", true, 2, (String)null, 1));
                            _columnsHoroscopeDosha.put("kalasarpaDetails", new TableInfo.Column("kalasarpaDetails", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("mangalikRoot", new TableInfo.Column("mangalikRoot", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("pitradosha", new TableInfo.Column("pitradosha", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("sandeshasticurrentDetails", new TableInfo.Column("sandeshasticurrentDetails", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("sandeshastiLifeDetailsBase", new TableInfo.Column("sandeshastiLifeDetailsBase", "TEXT", false, 0, (String)null, 1));
                            HashSet<TableInfo.ForeignKey> _foreignKeysHoroscopeDosha = new HashSet(0);
                            HashSet<TableInfo.Index> _indicesHoroscopeDosha = new HashSet(0);
                            TableInfo _infoHoroscopeDosha = new TableInfo("horoscope_dosha", _columnsHoroscopeDosha, _foreignKeysHoroscopeDosha, _indicesHoroscopeDosha);
                            TableInfo _existingHoroscopeDosha = TableInfo.read(_db, "horoscope_dosha");
                            if (!_infoHoroscopeDosha.equals(_existingHoroscopeDosha)) {
                                return new RoomOpenHelper.ValidationResult(false, "horoscope_dosha(com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal).\n Expected:\n" + _infoHoroscopeDosha + "\n Found:\n" + _existingHoroscopeDosha);
                            } else {
                                HashMap<String, TableInfo.Column> _columnsMatchMaking = new HashMap(16);
                                // Position 0 for these three columns reflects a key made of
                                // match_id alone, which has position 1 below.
                                _columnsMatchMaking.put("male_profile_id", new TableInfo.Column("male_profile_id", "INTEGER", true, 0, (String)null, 1));
                                _columnsMatchMaking.put("female_profile_id", new TableInfo.Column("female_profile_id", "INTEGER", true, 0, (String)null, 1));
                                _columnsMatchMaking.put("language", new TableInfo.Column("language", "TEXT", true, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchBirthDetails", new TableInfo.Column("matchBirthDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("ashtakootDetails", new TableInfo.Column("ashtakootDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchObstraction", new TableInfo.Column("matchObstraction", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("maatchAstroDetails", new TableInfo.Column("maatchAstroDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchMangalikDetails", new TableInfo.Column("matchMangalikDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchMakingDetails", new TableInfo.Column("matchMakingDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchSimpleReport", new TableInfo.Column("matchSimpleReport", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchDetailReport", new TableInfo.Column("matchDetailReport", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchDashKootDetails", new TableInfo.Column("matchDashKootDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchPercentage", new TableInfo.Column("matchPercentage", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("malepapaSamyam", new TableInfo.Column("malepapaSamyam", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("femalePapaSamyam", new TableInfo.Column("femalePapaSamyam", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("match_id", new TableInfo.Column("match_id", "TEXT", true, 1, (String)null, 1));
                                HashSet<TableInfo.ForeignKey> _foreignKeysMatchMaking = new HashSet(0);
                                HashSet<TableInfo.Index> _indicesMatchMaking = new HashSet(0);
                                TableInfo _infoMatchMaking = new TableInfo("match_making", _columnsMatchMaking, _foreignKeysMatchMaking, _indicesMatchMaking);
                                TableInfo _existingMatchMaking = TableInfo.read(_db, "match_making");
                                if (!_infoMatchMaking.equals(_existingMatchMaking)) {
                                    return new RoomOpenHelper.ValidationResult(false, "match_making(com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal).\n Expected:\n" + _infoMatchMaking + "\n Found:\n" + _existingMatchMaking);
                                } else {
                                    // Reached only after all five tables have matched.
                                    return new RoomOpenHelper.ValidationResult(true, (String)null);
                                }
                            }
                        }
                    }
                }
            }
        }, "fa647f5224fee52cee9ebb963b85f745", "5fbfabb3915ce56cda2883bc0e558d16");
        // The helper takes its file name from the configuration and sends its create, upgrade and
        // open events to the RoomOpenHelper above. The factory that builds the helper comes from
        // the builder configuration.
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables or views, so both maps are empty. Observers can
        // watch only the five table names listed.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile_table", "profile_pooja_suggestion", "profile_about_profile", "horoscope_dosha", "match_making");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries,
        // because the deletes and VACUUM can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes commit together. If any of them throws, endTransaction in the
            // finally block rolls back, because setTransactionSuccessful was never reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `profile_table`");
            _db.execSQL("DELETE FROM `profile_pooja_suggestion`");
            _db.execSQL("DELETE FROM `profile_about_profile`");
            _db.execSQL("DELETE FROM `horoscope_dosha`");
            _db.execSQL("DELETE FROM `match_making`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes committed. The cursor is closed at once because only
            // the side effect of the checkpoint is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is therefore skipped when this call was
            // nested in an outer transaction that is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces and values come from the class each getter instantiates. For
        // example, KeyValueDao is paired with MatchMakingDaoImpl and ProfileDao with
        // ProfileDaoImpl. Keep this map in step with the getters.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ProfileAboutDao.class, ProfileAboutDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProfilePoojaSuggestionDao.class, ProfilePoojaSuggestionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HoroscopeDoshaDao.class, HoroscopeDoshaDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(KeyValueDao.class, MatchMakingDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ProfileDao getProfileDao() {
        // Same double-checked creation as getAboutProfileDao. Every caller on this database gets
        // the same ProfileDaoImpl.
        if (this.poojaSuggestionDao != null) {
            return this.poojaSuggestionDao;
        } else {
            synchronized(this) {
                if(this.poojaSuggestionDao == null) {
                    this.poojaSuggestionDao = new ProfileDaoImpl(this);
                }

                return this.poojaSuggestionDao;
            }
        }
    }

    @Override
    public ProfilePoojaSuggestionDao getPoojaSuggestionDao() {
        // The cache for this getter is the field named aboutProfileDao. It is filled with the same
        // double-checked pattern.
        if (this.aboutProfileDao != null) {
            return this.aboutProfileDao;
        } else {
            synchronized(this) {
                if(this.aboutProfileDao == null) {
                    this.aboutProfileDao = new ProfilePoojaSuggestionDaoImpl(this);
                }

                return this.aboutProfileDao;
            }
        }
    }

    @Override
    public HoroscopeDoshaDao getHoroscopeDoshaDao() {
        // Builds a HoroscopeDoshaDaoImpl at most once per database object.
        if (this.horoscopeDoshaDao != null) {
            return this.horoscopeDoshaDao;
        } else {
            synchronized(this) {
                if(this.horoscopeDoshaDao == null) {
                    this.horoscopeDoshaDao = new HoroscopeDoshaDaoImpl(this);
                }

                return this.horoscopeDoshaDao;
            }
        }
    }

    @Override
    public KeyValueDao getMatchMakingDao() {
        // Returns a MatchMakingDaoImpl typed as KeyValueDao and caches it with the same
        // double-checked pattern.
        if (this.matchMakingDao != null) {
            return this.matchMakingDao;
        } else {
            synchronized(this) {
                if(this.matchMakingDao == null) {
                    this.matchMakingDao = new MatchMakingDaoImpl(this);
                }

                return this.matchMakingDao;
            }
        }
    }
}
