package com.bravalia.qualetec.kundali.data.local;

import androidx.room.c1.g_2;
import androidx.room.d0;
import androidx.room.k0;
import androidx.room.u0;

import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao;
import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDaoImpl;
import com.bravalia.qualetec.kundali.data.local.dao.KeyValueDao;
import com.bravalia.qualetec.kundali.data.local.dao.MatchMakingDaoImpl;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileAboutDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileAboutDaoImpl;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDaoImpl2;
import com.bravalia.qualetec.kundali.data.local.dao.ProfilePoojaSuggestionDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfilePoojaSuggestionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the schema, its validation and the DAO wiring for the five kundali tables. The same table
 * list appears in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding or renaming a table means updating all five.
 */
public final class KundaliDataBase_Impl extends KundaliDataBase {
    /**
     * Each DAO is created lazily and at most once per database object. volatile, together with the
     * re-check inside synchronized(this), keeps two threads from each creating one.
     */
    private volatile ProfileDao poojaSuggestionDao;
    private volatile ProfilePoojaSuggestionDao aboutProfileDao;
    private volatile ProfileAboutDao profileDao;
    private volatile HoroscopeDoshaDao horoscopeDoshaDao;
    private volatile KeyValueDao matchMakingDao;

    @Override
    public ProfileAboutDao getProfileDao() {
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
    protected e.r.a.c createOpenHelper(d0 configuration) {
        u0 _openCallback = new u0(configuration, new u0.a(1) {
            @Override
            public void createAllTables(e.r.a.b _db) {
                // id has no NOT NULL, so inserting a null id lets SQLite assign the next value.
                // AUTOINCREMENT keeps the ids of deleted rows from being reused.
                _db.p("CREATE TABLE IF NOT EXISTS `profile_table` (`day` INTEGER, `month` INTEGER, `year` INTEGER, `hour` INTEGER, `min` INTEGER, `geoname` TEXT, `name` TEXT, `isSelected` INTEGER, `gender` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // Holds one row per (profile_id, language); a second row with the same pair
                // conflicts with the primary key. Column names such as defaoutl must stay exactly
                // as spelled, since onValidateSchema compares them literally.
                _db.p("CREATE TABLE IF NOT EXISTS `profile_pooja_suggestion` (`defaoutl` TEXT NOT NULL, `profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `poojaSuggestions` TEXT, `rudhrakshaSuggestion` TEXT, `sadhesatiSuggestion` TEXT, `gemSuggestion` TEXT, PRIMARY KEY(`profile_id`, `language`))");
                _db.p("CREATE TABLE IF NOT EXISTS `profile_about_profile` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `ascendant` TEXT, `numeroTable` TEXT, PRIMARY KEY(`profile_id`, `language`))");
                _db.p("CREATE TABLE IF NOT EXISTS `horoscope_dosha` (`profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `kalasarpaDetails` TEXT, `mangalikRoot` TEXT, `pitradosha` TEXT, `sandeshasticurrentDetails` TEXT, `sandeshastiLifeDetailsBase` TEXT, PRIMARY KEY(`profile_id`, `language`))");
                // Unlike the other per-profile tables, the key here is match_id alone.
                // male_profile_id, female_profile_id and language are required but do not make a
                // row unique, so the same pair in two languages needs two different match_id
                // values.
                _db.p("CREATE TABLE IF NOT EXISTS `match_making` (`male_profile_id` INTEGER NOT NULL, `female_profile_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `matchBirthDetails` TEXT, `ashtakootDetails` TEXT, `matchObstraction` TEXT, `maatchAstroDetails` TEXT, `matchMangalikDetails` TEXT, `matchMakingDetails` TEXT, `matchSimpleReport` TEXT, `matchDetailReport` TEXT, `matchDashKootDetails` TEXT, `matchPercentage` TEXT, `malepapaSamyam` TEXT, `femalePapaSamyam` TEXT, `match_id` TEXT NOT NULL, PRIMARY KEY(`match_id`))");
                _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal must equal the first hash passed at the end of the constructor call
                // below. Change both together whenever any CREATE statement changes.
                _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa647f5224fee52cee9ebb963b85f745')");
            }

            @Override
            public void dropAllTables(e.r.a.b _db) {
                // Only the five data tables are dropped; room_master_table is kept. Registered
                // callbacks run after the drops.
                _db.p("DROP TABLE IF EXISTS `profile_table`");
                _db.p("DROP TABLE IF EXISTS `profile_pooja_suggestion`");
                _db.p("DROP TABLE IF EXISTS `profile_about_profile`");
                _db.p("DROP TABLE IF EXISTS `horoscope_dosha`");
                _db.p("DROP TABLE IF EXISTS `match_making`");
                if (KundaliDataBase_Impl.this.mCallbacks != null) {
                    for(int _i = 0; _i < KundaliDataBase_Impl.this.mCallbacks.size(); ++_i) {
                        KundaliDataBase_Impl.this.mCallbacks.get(_i).b(_db);
                    }
                }

            }

            @Override
            protected void onCreate(e.r.a.b _db) {
                if (KundaliDataBase_Impl.this.mCallbacks != null) {
                    for(int _i = 0; _i < KundaliDataBase_Impl.this.mCallbacks.size(); ++_i) {
                        KundaliDataBase_Impl.this.mCallbacks.get(_i).a(_db);
                    }
                }

            }

            @Override
            public void onOpen(e.r.a.b _db) {
                // mDatabase is set before the tracker is initialised and before callbacks run, so
                // any code they trigger can already use it.
                KundaliDataBase_Impl.this.mDatabase = _db;
                KundaliDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (KundaliDataBase_Impl.this.mCallbacks != null) {
                    for(int _i = 0; _i < KundaliDataBase_Impl.this.mCallbacks.size(); ++_i) {
                        KundaliDataBase_Impl.this.mCallbacks.get(_i).c(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(e.r.a.b _db) {
                androidx.room.c1.c.b(_db);
            }

            @Override
            public void onPostMigrate(e.r.a.b _db) {
            }

            @Override
            protected u0.b onValidateSchema(e.r.a.b _db) {
                // Capacity 10 matches the ten columns. The third argument is true exactly where
                // the CREATE statement says NOT NULL, and the fourth is the column's position in
                // the PRIMARY KEY, or 0 if it has none. id is 1 but not required, because its
                // definition has no NOT NULL.
                HashMap<String, g_2.a> _columnsProfileTable = new HashMap(10);
                _columnsProfileTable.put("day", new g_2.a("day", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("month", new g_2.a("month", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("year", new g_2.a("year", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("hour", new g_2.a("hour", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("min", new g_2.a("min", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("geoname", new g_2.a("geoname", "TEXT", false, 0, (String)null, 1));
                _columnsProfileTable.put("name", new g_2.a("name", "TEXT", false, 0, (String)null, 1));
                _columnsProfileTable.put("isSelected", new g_2.a("isSelected", "INTEGER", false, 0, (String)null, 1));
                _columnsProfileTable.put("gender", new g_2.a("gender", "TEXT", false, 0, (String)null, 1));
                _columnsProfileTable.put("id", new g_2.a("id", "INTEGER", false, 1, (String)null, 1));
                HashSet<g_2.b> _foreignKeysProfileTable = new HashSet(0);
                HashSet<g_2.d_2> _indicesProfileTable = new HashSet(0);
                g_2 _infoProfileTable = new g_2("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
                g_2 _existingProfileTable = g_2.a(_db, "profile_table");
                // Tables are checked in a fixed order and the first mismatch is returned. Tables
                // after it are not examined in that call.
                if (!_infoProfileTable.equals(_existingProfileTable)) {
                    return new u0.b(false, "profile_table(com.midanor.samvat.kundali.data.local.models.Profile).\n Expected:\n" + _infoProfileTable + "\n Found:\n" + _existingProfileTable);
                } else {
                    HashMap<String, g_2.a> _columnsProfilePoojaSuggestion = new HashMap(7);
                    _columnsProfilePoojaSuggestion.put("defaoutl", new g_2.a("defaoutl", "TEXT", true, 0, (String)null, 1));
                    // profile_id is 1 and language is 2, following PRIMARY KEY(profile_id,
                    // language). Swapping them in either place fails validation.
                    _columnsProfilePoojaSuggestion.put("profile_id", new g_2.a("profile_id", "INTEGER", true, 1, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("language", new g_2.a("language", "TEXT", true, 2, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("poojaSuggestions", new g_2.a("poojaSuggestions", "TEXT", false, 0, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("rudhrakshaSuggestion", new g_2.a("rudhrakshaSuggestion", "TEXT", false, 0, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("sadhesatiSuggestion", new g_2.a("sadhesatiSuggestion", "TEXT", false, 0, (String)null, 1));
                    _columnsProfilePoojaSuggestion.put("gemSuggestion", new g_2.a("gemSuggestion", "TEXT", false, 0, (String)null, 1));
                    HashSet<g_2.b> _foreignKeysProfilePoojaSuggestion = new HashSet(0);
                    HashSet<g_2.d_2> _indicesProfilePoojaSuggestion = new HashSet(0);
                    g_2 _infoProfilePoojaSuggestion = new g_2("profile_pooja_suggestion", _columnsProfilePoojaSuggestion, _foreignKeysProfilePoojaSuggestion, _indicesProfilePoojaSuggestion);
                    g_2 _existingProfilePoojaSuggestion = g_2.a(_db, "profile_pooja_suggestion");
                    if (!_infoProfilePoojaSuggestion.equals(_existingProfilePoojaSuggestion)) {
                        return new u0.b(false, "profile_pooja_suggestion(com.bravalia.qualetec.kundali.data.local.models.PoojaSuggestionsLocal).\n Expected:\n" + _infoProfilePoojaSuggestion + "\n Found:\n" + _existingProfilePoojaSuggestion);
                    } else {
                        HashMap<String, g_2.a> _columnsProfileAboutProfile = new HashMap(4);
                        _columnsProfileAboutProfile.put("profile_id", new g_2.a("profile_id", "INTEGER", true, 1, (String)null, 1));
                        _columnsProfileAboutProfile.put("language", new g_2.a("language", "TEXT", true, 2, (String)null, 1));
                        _columnsProfileAboutProfile.put("ascendant", new g_2.a("ascendant", "TEXT", false, 0, (String)null, 1));
                        _columnsProfileAboutProfile.put("numeroTable", new g_2.a("numeroTable", "TEXT", false, 0, (String)null, 1));
                        HashSet<g_2.b> _foreignKeysProfileAboutProfile = new HashSet(0);
                        HashSet<g_2.d_2> _indicesProfileAboutProfile = new HashSet(0);
                        g_2 _infoProfileAboutProfile = new g_2("profile_about_profile", _columnsProfileAboutProfile, _foreignKeysProfileAboutProfile, _indicesProfileAboutProfile);
                        g_2 _existingProfileAboutProfile = g_2.a(_db, "profile_about_profile");
                        if (!_infoProfileAboutProfile.equals(_existingProfileAboutProfile)) {
                            return new u0.b(false, "profile_about_profile(com.bravalia.qualetec.kundali.data.local.models.AboutProfileLocal).\n Expected:\n" + _infoProfileAboutProfile + "\n Found:\n" + _existingProfileAboutProfile);
                        } else {
                            HashMap<String, g_2.a> _columnsHoroscopeDosha = new HashMap(7);
                            _columnsHoroscopeDosha.put("profile_id", new g_2.a("profile_id", "INTEGER", true, 1, (String)null, 1));
                            _columnsHoroscopeDosha.put("language", new g_2.a("language", "TEXT", true, 2, (String)null, 1));
                            _columnsHoroscopeDosha.put("kalasarpaDetails", new g_2.a("kalasarpaDetails", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("mangalikRoot", new g_2.a("mangalikRoot", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("pitradosha", new g_2.a("pitradosha", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("sandeshasticurrentDetails", new g_2.a("sandeshasticurrentDetails", "TEXT", false, 0, (String)null, 1));
                            _columnsHoroscopeDosha.put("sandeshastiLifeDetailsBase", new g_2.a("sandeshastiLifeDetailsBase", "TEXT", false, 0, (String)null, 1));
                            HashSet<g_2.b> _foreignKeysHoroscopeDosha = new HashSet(0);
                            HashSet<g_2.d_2> _indicesHoroscopeDosha = new HashSet(0);
                            g_2 _infoHoroscopeDosha = new g_2("horoscope_dosha", _columnsHoroscopeDosha, _foreignKeysHoroscopeDosha, _indicesHoroscopeDosha);
                            g_2 _existingHoroscopeDosha = g_2.a(_db, "horoscope_dosha");
                            if (!_infoHoroscopeDosha.equals(_existingHoroscopeDosha)) {
                                return new u0.b(false, "horoscope_dosha(com.bravalia.qualetec.kundali.data.local.models.HoroscopeDoshaLocal).\n Expected:\n" + _infoHoroscopeDosha + "\n Found:\n" + _existingHoroscopeDosha);
                            } else {
                                HashMap<String, g_2.a> _columnsMatchMaking = new HashMap(16);
                                // These three required columns have position 0 because only
                                // match_id, at position 1 below, is in the key.
                                _columnsMatchMaking.put("male_profile_id", new g_2.a("male_profile_id", "INTEGER", true, 0, (String)null, 1));
                                _columnsMatchMaking.put("female_profile_id", new g_2.a("female_profile_id", "INTEGER", true, 0, (String)null, 1));
                                _columnsMatchMaking.put("language", new g_2.a("language", "TEXT", true, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchBirthDetails", new g_2.a("matchBirthDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("ashtakootDetails", new g_2.a("ashtakootDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchObstraction", new g_2.a("matchObstraction", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("maatchAstroDetails", new g_2.a("maatchAstroDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchMangalikDetails", new g_2.a("matchMangalikDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchMakingDetails", new g_2.a("matchMakingDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchSimpleReport", new g_2.a("matchSimpleReport", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchDetailReport", new g_2.a("matchDetailReport", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchDashKootDetails", new g_2.a("matchDashKootDetails", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("matchPercentage", new g_2.a("matchPercentage", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("malepapaSamyam", new g_2.a("malepapaSamyam", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("femalePapaSamyam", new g_2.a("femalePapaSamyam", "TEXT", false, 0, (String)null, 1));
                                _columnsMatchMaking.put("match_id", new g_2.a("match_id", "TEXT", true, 1, (String)null, 1));
                                HashSet<g_2.b> _foreignKeysMatchMaking = new HashSet(0);
                                HashSet<g_2.d_2> _indicesMatchMaking = new HashSet(0);
                                g_2 _infoMatchMaking = new g_2("match_making", _columnsMatchMaking, _foreignKeysMatchMaking, _indicesMatchMaking);
                                g_2 _existingMatchMaking = g_2.a(_db, "match_making");
                                if (!_infoMatchMaking.equals(_existingMatchMaking)) {
                                    return new u0.b(false, "match_making(com.bravalia.qualetec.kundali.data.local.models.MatchMakingLocal).\n Expected:\n" + _infoMatchMaking + "\n Found:\n" + _existingMatchMaking);
                                } else {
                                    // Reached only when all five tables match.
                                    return new u0.b(true, (String)null);
                                }
                            }
                        }
                    }
                }
            }
        }, "fa647f5224fee52cee9ebb963b85f745", "5fbfabb3915ce56cda2883bc0e558d16");
        e.r.a.c.b.a _sqliteConfig = e.r.a.c.b.a(configuration.b);
        _sqliteConfig.c(configuration.c);
        _sqliteConfig.b(_openCallback);
        return configuration.a.a(_sqliteConfig.a());
    }

    @Override
    protected k0 createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty. The five names must match the
        // tables created in createAllTables.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new k0(this, _shadowTablesMap, _viewTables, "profile_table", "profile_pooja_suggestion", "profile_about_profile", "horoscope_dosha", "match_making");
    }

    @Override
    public void clearAllTables() {
        // Must not run on the main thread.
        super.assertNotMainThread();
        e.r.a.b _db = super.getOpenHelper().V();
        try {
            // All five deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction leaves every table unchanged.
            super.beginTransaction();
            // DELETE does not reset the AUTOINCREMENT counter. After clearing, new profile ids
            // continue above the highest id ever used; for example, if 57 was the last id, the
            // next is 58, not 1.
            _db.p("DELETE FROM `profile_table`");
            _db.p("DELETE FROM `profile_pooja_suggestion`");
            _db.p("DELETE FROM `profile_about_profile`");
            _db.p("DELETE FROM `horoscope_dosha`");
            _db.p("DELETE FROM `match_making`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even when a delete failed. The checkpoint and VACUUM
            // come after endTransaction because SQLite rejects VACUUM inside a transaction.
            _db.X("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.q0()) {
                _db.p("VACUUM");
            }

        }

    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Keys are the DAO interfaces and values come from the class each getter instantiates. For
        // example, KeyValueDao is paired with MatchMakingDaoImpl and ProfileDao with
        // ProfileDaoImpl2. Keep this map in step with the getters.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(ProfileAboutDao.class, ProfileAboutDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProfilePoojaSuggestionDao.class, ProfilePoojaSuggestionDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl2.getRequiredConverters());
        _typeConvertersMap.put(HoroscopeDoshaDao.class, HoroscopeDoshaDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(KeyValueDao.class, MatchMakingDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ProfileDao getPoojaSuggestionDao() {
        if (this.poojaSuggestionDao != null) {
            return this.poojaSuggestionDao;
        } else {
            synchronized(this) {
                if(this.poojaSuggestionDao == null) {
                    this.poojaSuggestionDao = new ProfileDaoImpl2(this);
                }

                return this.poojaSuggestionDao;
            }
        }
    }

    @Override
    public ProfilePoojaSuggestionDao getAboutProfileDao() {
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
