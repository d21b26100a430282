/*
 * Stores and reads HoroscopeDoshaEntity rows in the horoscope_dosha table through Room. The five
 * result models become JSON text through this class's own KundaliJsonConverter when the insert is
 * bound, and they are rebuilt from that text when a row is read, so a null model round-trips as a
 * SQL NULL. Each operation is handed to CoroutinesRoom.execute, which suspends the caller until
 * the work finishes and then resumes the given Continuation. Writes run inside an explicit
 * transaction that commits only if the statement completes. The insert adapter and the delete
 * statement are built once in the constructor and reused by every call.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.midanor.samvat.kundali.data.network.models.response.KalaspaDetails;
import com.midanor.samvat.kundali.data.network.models.response.MangalikRoot;
import com.midanor.samvat.kundali.data.network.models.response.PitraDosha;
import com.midanor.samvat.kundali.data.network.models.response.SandeshastiLifeDetailsBase;
import com.midanor.samvat.kundali.data.network.models.response.SandeshasticurrentDetails;
import com.bravalia.qualetec.kundali.data.local.KundaliJsonConverter;
import com.bravalia.qualetec.kundali.data.local.entity.HoroscopeDoshaEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HoroscopeDoshaDaoImpl implements HoroscopeDoshaDao {
    /**
     * The read path must use the same mapping as the write path, or stored JSON would not parse
     * back into the entity's models.
     */
    private final KundaliJsonConverter converter = new KundaliJsonConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<HoroscopeDoshaEntity> __insertionAdapter;
    /**
     * Room hands out a single prepared statement from this object, so each use must return it
     * through release.
     */
    private final SharedSQLiteStatement __deleteStatement;

    public HoroscopeDoshaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The column order in createQuery must match the bind indexes 1 to 7 below; swapping
        // either side would store each JSON value under the wrong column.
        this.__insertionAdapter = new EntityInsertionAdapter<HoroscopeDoshaEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that collides with an existing row's key or unique
                // constraint replaces that row instead of failing, so inserting again for the same
                // key refreshes the cached result.
                return "INSERT OR REPLACE INTO `horoscope_dosha` (`profile_id`,`language`,`kalasarpaDetails`,`mangalikRoot`,`pitradosha`,`sandeshasticurrentDetails`,`sandeshastiLifeDetailsBase`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HoroscopeDoshaEntity entity) {
                // The profile id is a primitive int and is bound directly. The language can be
                // null, and it is then stored as NULL.
                statement.bindLong(1, entity.getProfileId());
                if (entity.getLanguage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLanguage());
                }
                // Example: a null KalaspaDetails makes kalaspaToJson return null, which binds NULL
                // at index 3; otherwise the Gson text is bound. Indexes 4 to 7 repeat this pattern
                // for the other four models.
                String kalasarpaJson = converter.kalaspaToJson(entity.getKalasarpaDetails());
                if (kalasarpaJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, kalasarpaJson);
                }
                String mangalikJson = converter.mangalikRootToJson(entity.getMangalikRoot());
                if (mangalikJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, mangalikJson);
                }
                String pitradoshaJson = converter.pitraDoshaToJson(entity.getPitradosha());
                if (pitradoshaJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pitradoshaJson);
                }
                String sandesCurrentJson = converter.sandeshastiCurrentToJson(entity.getSandeshastiCurrentDetails());
                if (sandesCurrentJson == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, sandesCurrentJson);
                }
                String sandesLifeJson = converter.sandeshastiLifeToJson(entity.getSandeshastiLifeDetailsBase());
                if (sandesLifeJson == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sandesLifeJson);
                }
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the rows for every language of the profile, not only one language.
                return "delete from horoscope_dosha where profile_id = ?";
            }

        };
    }

    /**
     * Asks Room for no type converters, because JSON conversion here goes through the converter
     * field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(HoroscopeDoshaEntity horoscopeDosha, Continuation<? super Unit> $completion) {
        // The true argument tells Room that this work is a write transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // endTransaction commits only if setTransactionSuccessful was reached first. If
                // insert throws, that step is skipped and the insert is rolled back, and the
                // exception still reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapter.insert(horoscopeDosha);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        },$completion);
    }

    @Override
    public Object findByProfileIdAndLanguage(final int profileId, final String language,
                                             Continuation<? super HoroscopeDoshaEntity> $completion) {
        // A null language is bound as NULL, and in SQL "language = NULL" never matches, so a null
        // language finds no row even when one was stored with a NULL language.
        final String sql = "select * from horoscope_dosha where profile_id=? and language = ?";
        // The 2 is the number of placeholders. The query statement is pooled and must be released,
        // which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, profileId);
        _argIndex = 2;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        // The signal lets cancelling the calling coroutine cancel the running query.
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        // The false argument means a plain read with no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HoroscopeDoshaEntity>() {
            @Override
            public HoroscopeDoshaEntity call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read. A
                    // missing column, for example after a schema change, throws here instead of
                    // returning wrong data.
                    final int _cursorIndexOfProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
                    final int _cursorIndexOfLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfKalasarpaDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kalasarpaDetails");
                    final int _cursorIndexOfMangalikRoot = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mangalikRoot");
                    final int _cursorIndexOfPitradosha = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pitradosha");
                    final int _cursorIndexOfSandeshastiCurrentDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sandeshasticurrentDetails");
                    final int _cursorIndexOfSandeshastiLifeDetailsBase = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sandeshastiLifeDetailsBase");
                    final HoroscopeDoshaEntity _result;
                    // Only the first matching row is read. With no match the result is null, and
                    // if several rows match, the others are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new HoroscopeDoshaEntity();
                        final int _tmpProfileId;
                        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                        _result.setProfileId(_tmpProfileId);
                        final String _tmpLanguage;
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }
                        _result.setLanguage(_tmpLanguage);
                        final String _tmpKalasarpaDetailsJson;
                        // Each JSON column is checked for NULL before getString, and the converter
                        // then maps null to a null model, so a column that was bound as NULL comes
                        // back as a missing model.
                        if (_cursor.isNull(_cursorIndexOfKalasarpaDetails)) {
                            _tmpKalasarpaDetailsJson = null;
                        } else {
                            _tmpKalasarpaDetailsJson = _cursor.getString(_cursorIndexOfKalasarpaDetails);
                        }
                        final KalaspaDetails _tmpKalasarpaDetails;
                        // Malformed JSON in the column makes the converter throw out of call; the
                        // finally block still closes the cursor and releases the statement.
                        _tmpKalasarpaDetails = converter.kalaspaFromJson(_tmpKalasarpaDetailsJson);
                        _result.setKalasarpaDetails(_tmpKalasarpaDetails);
                        final String _tmpMangalikRootJson;
                        if (_cursor.isNull(_cursorIndexOfMangalikRoot)) {
                            _tmpMangalikRootJson = null;
                        } else {
                            _tmpMangalikRootJson = _cursor.getString(_cursorIndexOfMangalikRoot);
                        }
                        final MangalikRoot _tmpMangalikRoot;
                        _tmpMangalikRoot = converter.mangalikRootFromJson(_tmpMangalikRootJson);
                        _result.setMangalikRoot(_tmpMangalikRoot);
                        final String _tmpPitradoshaJson;
                        if (_cursor.isNull(_cursorIndexOfPitradosha)) {
                            _tmpPitradoshaJson = null;
                        } else {
                            _tmpPitradoshaJson = _cursor.getString(_cursorIndexOfPitradosha);
                        }
                        final PitraDosha _tmpPitradosha;
                        _tmpPitradosha = converter.pitraDoshaFromJson(_tmpPitradoshaJson);
                        _result.setPitradosha(_tmpPitradosha);
                        final String _tmpSandeshastiCurrentDetailsJson;
                        if (_cursor.isNull(_cursorIndexOfSandeshastiCurrentDetails)) {
                            _tmpSandeshastiCurrentDetailsJson = null;
                        } else {
                            _tmpSandeshastiCurrentDetailsJson = _cursor.getString(_cursorIndexOfSandeshastiCurrentDetails);
                        }
                        final SandeshasticurrentDetails _tmpSandeshastiCurrentDetails;
                        _tmpSandeshastiCurrentDetails = converter.sandeshastiCurrentFromJson(_tmpSandeshastiCurrentDetailsJson);
                        _result.setSandeshastiCurrentDetails(_tmpSandeshastiCurrentDetails);
                        final String _tmpSandeshastiLifeDetailsBaseJson;
                        if (_cursor.isNull(_cursorIndexOfSandeshastiLifeDetailsBase)) {
                            _tmpSandeshastiLifeDetailsBaseJson = null;
                        } else {
                            _tmpSandeshastiLifeDetailsBaseJson = _cursor.getString(_cursorIndexOfSandeshastiLifeDetailsBase);
                        }
                        final SandeshastiLifeDetailsBase _tmpSandeshastiLifeDetailsBase;
                        _tmpSandeshastiLifeDetailsBase = converter.sandeshastiLifeFromJson(_tmpSandeshastiLifeDetailsBaseJson);
                        _result.setSandeshastiLifeDetailsBase(_tmpSandeshastiLifeDetailsBase);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both run on every exit path, including exceptions, so cursors and pooled
                    // statements are not leaked.
                    _cursor.close();
                    _statement.release();
                }
            }
        },$completion);
    }

    @Override
    public Object deleteByProfileId(final int profileId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken before the transaction begins and is returned only after
                // endTransaction, so it goes back to the pool even when the delete fails.
                final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, profileId);
                __db.beginTransaction();
                try {
                    // The count of deleted rows is discarded, so deleting a profile that has no
                    // rows finishes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __deleteStatement.release(_stmt);
                }
            }
        },$completion);
    }
}
