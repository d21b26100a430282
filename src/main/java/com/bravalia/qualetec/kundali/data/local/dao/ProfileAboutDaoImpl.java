/*
 * Stores and reads AboutProfileCache rows in the profile_about_profile table through Room. The
 * ascendant and numero table models become JSON text through this class's own KundaliJsonConverter
 * when an insert is bound, and they are parsed back when a row is read, so a null model is stored
 * as NULL and read back as null. Each operation runs through CoroutinesRoom.execute, which
 * suspends the caller until it finishes. Insert and delete run inside transactions that commit
 * only when their statement completes. The insert adapter and the delete statement are created
 * once in the constructor and reused.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.midanor.samvat.kundali.data.network.models.response.AscDataModel;
import com.midanor.samvat.kundali.data.network.models.response.NumeroTable;
import com.bravalia.qualetec.kundali.data.local.KundaliJsonConverter;
import com.bravalia.qualetec.kundali.data.local.entity.AboutProfileCache;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileAboutDaoImpl implements ProfileAboutDao {
    /**
     * The same converter handles both writing and reading, so the JSON stored in the ascendant and
     * numeroTable columns parses back into the same classes.
     */
    private final KundaliJsonConverter converter = new KundaliJsonConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AboutProfileCache> __insertionAdapter;
    private final SharedSQLiteStatement __deleteStatement;

    public ProfileAboutDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The column list in createQuery and the bind indexes 1 to 4 must stay in the same order,
        // or values land in the wrong columns.
        this.__insertionAdapter = new EntityInsertionAdapter<AboutProfileCache>(__db) {
            @Override
            public String createQuery() {
                // A new row that collides with an existing key or unique constraint replaces the
                // old row, so saving again refreshes the cached entry instead of failing.
                return "INSERT OR REPLACE INTO `profile_about_profile` (`profile_id`,`language`,`ascendant`,`numeroTable`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AboutProfileCache entity) {
                statement.bindLong(1, entity.getProfileId());
                if (entity.getLanguage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLanguage());
                }
                // Example: a null ascendant makes ascDataToJson return null, so index 3 is bound
                // to NULL; a present one is bound as its JSON text. Index 4 follows the same rule
                // for the numero table.
                String ascendantJson = converter.ascDataToJson(entity.getAscendant());
                if (ascendantJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ascendantJson);
                }
                String numeroJson = converter.numeroTableToJson(entity.getNumeroTable());
                if (numeroJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, numeroJson);
                }
            }
        };
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes the rows for every language of the profile at once.
                return "delete from profile_about_profile where profile_id = ?";
            }

        };
    }

    /**
     * No Room type converters are requested, because the two model columns are converted by hand
     * through the converter field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object findByProfileIdAndLanguage(int profileId, String language, Continuation<? super AboutProfileCache> $completion) {
        final String sql = "select * from profile_about_profile where profile_id=? and language = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, profileId);
        _argIndex = 2;
        // A null language is bound as NULL, and the SQL comparison "language = NULL" never holds,
        // so such a lookup returns null.
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        // Cancelling the calling coroutine cancels the query through this signal; the false passed
        // to execute marks the work as a plain read.
        CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AboutProfileCache>() {
            @Override
            public AboutProfileCache call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Looking up column positions by name throws at once if the table lacks one of
                    // these columns.
                    final int _cursorIndexOfProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
                    final int _cursorIndexOfLanguage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfAscendant = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ascendant");
                    final int _cursorIndexOfNumeroTable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "numeroTable");
                    final AboutProfileCache _result;
                    // Only the first matching row is used, and when no row matches the result is
                    // null.
                    if(_cursor.moveToFirst()) {
                        _result = new AboutProfileCache();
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
                        final String _tmpAscendantJson;
                        // A NULL column yields a null string, which ascDataFromJson turns into a
                        // null ascendant; malformed text instead makes Gson throw out of call.
                        if (_cursor.isNull(_cursorIndexOfAscendant)) {
                            _tmpAscendantJson = null;
                        } else {
                            _tmpAscendantJson = _cursor.getString(_cursorIndexOfAscendant);
                        }
                        final AscDataModel _tmpAscendant;
                        _tmpAscendant = converter.ascDataFromJson(_tmpAscendantJson);
                        _result.setAscendant(_tmpAscendant);
                        final String _tmpNumeroTableJson;
                        if (_cursor.isNull(_cursorIndexOfNumeroTable)) {
                            _tmpNumeroTableJson = null;
                        } else {
                            _tmpNumeroTableJson = _cursor.getString(_cursorIndexOfNumeroTable);
                        }
                        final NumeroTable _tmpNumeroTable;
                        _tmpNumeroTable = converter.numeroTableFromJson(_tmpNumeroTableJson);
                        _result.setNumeroTable(_tmpNumeroTable);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query statement released on every exit
                    // path, including exceptions.
                    _cursor.close();
                    _statement.release();
                }
            }
        },$completion);
    }

    @Override
    public Object insert(AboutProfileCache aboutProfile, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls the
                // insert back, and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    __insertionAdapter.insert(aboutProfile);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        },$completion);
    }

    @Override
    public Object deleteByProfileId(int profileId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired before the transaction and released after
                // endTransaction, so it returns to Room even if the delete throws.
                final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, profileId);
                __db.beginTransaction();
                try {
                    // The deleted-row count is ignored, so a profile with no cached rows is
                    // deleted without error.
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
