/*
 * Stores and reads one cached suggestion row per profile and language through Room. On write, one
 * shared KundaliJsonConverter turns the four report objects into JSON text, and on read it turns
 * them back. Each method wraps its work in a Callable that CoroutinesRoom.execute runs, and the
 * result goes to the given continuation. Inserts replace any row that clashes with a key of the
 * table, reads return the first matching row or null, and deletes remove every row of a profile
 * whatever its language. The insert adapter and the delete statement are built once in the
 * constructor and reused on every call.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.kundali.data.local.KundaliJsonConverter;
import com.bravalia.qualetec.kundali.data.local.entity.CachedSuggestions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for profile_pooja_suggestion. The four suggestion columns hold JSON text written by
 * KundaliJsonConverter.
 */
public final class ProfilePoojaSuggestionDaoImpl implements ProfilePoojaSuggestionDao {
    /**
     * One converter serves both directions, so JSON written in bind is read back by the matching
     * fromJson method in getSuggestion.
     */
    private final KundaliJsonConverter converter = new KundaliJsonConverter();
    private final RoomDatabase __db;
    /**
     * Binds a CachedSuggestions into the seven placeholders of an INSERT OR REPLACE, so a second
     * insert with the same key overwrites the row instead of failing.
     */
    private final EntityInsertionAdapter<CachedSuggestions> __insertionAdapter;
    private final SharedSQLiteStatement __deleteStatement;

    public ProfilePoojaSuggestionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<CachedSuggestions>(__db) {
            @Override
            public String createQuery() {
                // This column order fixes the indexes used in bind: 1 defaoutl, 2 profile_id, 3
                // language, and 4 to 7 the four JSON columns.
                return "INSERT OR REPLACE INTO `profile_pooja_suggestion` (`defaoutl`,`profile_id`,`language`,`poojaSuggestions`,`rudhrakshaSuggestion`,`sadhesatiSuggestion`,`gemSuggestion`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CachedSuggestions entity) {
                // defaoutl is NOT NULL.
                statement.bindString(1, entity.getDefaoutl() == null ? "" : entity.getDefaoutl());
                statement.bindLong(2, entity.getProfileId());
                bindText(statement, 3, entity.getLang());
                // Whatever text the converter returns is stored as it is; if it returns null,
                // bindText writes SQL NULL rather than an empty string.
                bindText(statement, 4, converter.poojaSuggestionToJson(entity.getPoojaSuggestion()));
                bindText(statement, 5, converter.rudhrakshaToJson(entity.getRudrakshaSuggestion()));
                bindText(statement, 6, converter.sadhesatiToJson(entity.getSadhesatiSuggestion()));
                bindText(statement, 7, converter.basicGemToJson(entity.getGemDetails()));
            }
        };
        // Acquire and release are paired around each delete, so this one compiled statement is
        // shared by all calls.
        this.__deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from profile_pooja_suggestion where profile_id = ?";
            }
        };
    }

    /**
     * Writes SQL NULL for a null value instead of handing null to bindString; every nullable text
     * column is bound this way.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Finds the column by name and throws if the result lacks it; SQL NULL comes back as null, so
     * the converters see null rather than a default string.
     */
    private static String getText(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Room asks for the type converters this DAO needs; none are listed because the JSON
     * conversion is done by hand in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertSuggestion(CachedSuggestions suggestions, Continuation<? super Unit> $completion) {
        // The true flag tells Room that the callable runs inside a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful must run before endTransaction, or the insert rolls
                // back when the transaction ends.
                __db.beginTransaction();
                try {
                    __insertionAdapter.insert(suggestions);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSuggestion(int profileId, String language, Continuation<? super CachedSuggestions> $completion) {
        // Taken from Room's query pool with room for two arguments, and released in the finally
        // block below once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from profile_pooja_suggestion where profile_id = ? and language = ?", 2);
        _statement.bindLong(1, profileId);
        // A null language binds NULL, and since language = NULL is never true in SQL, the read
        // then returns null.
        if (language == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, language);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CachedSuggestions>() {
            @Override
            public CachedSuggestions call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // No row for this profile and language yields null rather than an empty
                    // object; if several rows match, only the first is read.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    // Each field is filled by column name, so the column order of select * does
                    // not matter.
                    final CachedSuggestions _result = new CachedSuggestions();
                    _result.setDefaoutl(getText(_cursor, "defaoutl"));
                    _result.setProfileId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id")));
                    _result.setLang(getText(_cursor, "language"));
                    _result.setPoojaSuggestion(converter.poojaSuggestionFromJson(getText(_cursor, "poojaSuggestions")));
                    _result.setRudrakshaSuggestion(converter.rudhrakshaFromJson(getText(_cursor, "rudhrakshaSuggestion")));
                    _result.setSadhesatiSuggestion(converter.sadhesatiFromJson(getText(_cursor, "sadhesatiSuggestion")));
                    _result.setGemDetails(converter.basicGemFromJson(getText(_cursor, "gemSuggestion")));
                    return _result;
                } finally {
                    // Both steps run whether reading succeeds or throws, and the statement returns
                    // to the pool only after its cursor is closed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteSuggestionsForProfile(int profileId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is bound before the transaction starts and released in finally,
                // even when the delete throws, so later calls can reuse it.
                final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
                _stmt.bindLong(1, profileId);
                __db.beginTransaction();
                try {
                    // Removes the rows of this profile_id in every language; the count of deleted
                    // rows is not used.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
