/*
 * Stores and reads match_making rows through Room; each row holds two profile ids, a language, a
 * match id and twelve report sections kept as JSON text. On the write side, an insertion adapter's
 * bind step turns each section into JSON with the shared KundaliJsonConverter. On the read side,
 * findByKey turns the columns back with the matching FromJson methods, so both sides must use
 * paired converter methods per column. Every public operation is handed to CoroutinesRoom.execute
 * with the caller's Continuation, which delivers the result. Writes run inside an explicit
 * transaction, and the shared delete statement and pooled query are released in finally blocks
 * after use.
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
import com.bravalia.qualetec.kundali.data.local.entity.KeyValueEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MatchMakingDaoImpl implements KeyValueDao {
  /**
   * Database handle used by the insertion adapter, the shared delete statement and every query
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; its createQuery and bind must list
   * the same 16 columns in the same order.
   */
  private final EntityInsertionAdapter<KeyValueEntity> __insertionAdapterOfKeyValueEntity;

  /**
   * One converter instance serves both directions; columns 4 to 15 pass through it, and the two
   * papaSamyam columns share one pair of methods.
   */
  private final KundaliJsonConverter __converters = new KundaliJsonConverter();

  /**
   * Holds one DELETE statement that is handed out with acquire and must be handed back with
   * release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProfileId;

  public MatchMakingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValueEntity = new EntityInsertionAdapter<KeyValueEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with an existing one on its primary key or a
        // unique constraint replace the old row, so saving an existing key overwrites it rather
        // than failing.
        return "INSERT OR REPLACE INTO `match_making` (`male_profile_id`,`female_profile_id`,`language`,`matchBirthDetails`,`ashtakootDetails`,`matchObstraction`,`maatchAstroDetails`,`matchMangalikDetails`,`matchMakingDetails`,`matchSimpleReport`,`matchDetailReport`,`matchDashKootDetails`,`matchPercentage`,`malepapaSamyam`,`femalePapaSamyam`,`match_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final KeyValueEntity entity) {
        // Placeholders are 1-based and follow the column order above; the two profile ids are
        // always bound as numbers, never as NULL.
        statement.bindLong(1, entity.getMaleProfileId());
        statement.bindLong(2, entity.getFemaleProfileId());
        // bindString rejects null, so each nullable value is tested first and missing ones are
        // bound with an explicit bindNull.
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
        // Each report section is serialised to a JSON string first; a null result, whether from a
        // null section or from the converter, is stored as SQL NULL.
        final String _tmp = __converters.matchBirthToJson(entity.getMatchBirthDetails());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = __converters.ashtakootToJson(entity.getAshtakootDetails());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __converters.matchObstractionToJson(entity.getMatchObstraction());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __converters.matchAstroToJson(entity.getMaatchAstroDetails());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final String _tmp_4 = __converters.matchMangalikToJson(entity.getMatchMangalikDetails());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __converters.matchMakingToJson(entity.getMatchMakingDetails());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __converters.matchSimpleReportToJson(entity.getMatchSimpleReport());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __converters.matchDetailReportToJson(entity.getMatchDetailReport());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        final String _tmp_8 = __converters.matchDashKootToJson(entity.getMatchDashKootDetails());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_8);
        }
        final String _tmp_9 = __converters.matchPercentageToJson(entity.getMatchPercentage());
        if (_tmp_9 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_9);
        }
        // Both papaSamyam fields use papaSamyamToJson, so columns 14 and 15 share one JSON shape
        // and are read back with papaSamyamFromJson.
        final String _tmp_10 = __converters.papaSamyamToJson(entity.getMalepapaSamyam());
        if (_tmp_10 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_10);
        }
        final String _tmp_11 = __converters.papaSamyamToJson(entity.getFemalePapaSamyam());
        if (_tmp_11 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_11);
        }
        // match_id binds last, matching its place at the end of the column list; it is the value
        // findByKey searches on.
        if (entity.getMatchId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getMatchId());
        }
      }
    };
    // A single DELETE that matches a profile on either side of the pairing.
    this.__preparedStmtOfDeleteByProfileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same id fills both placeholders, so deleteByProfileId(7) removes every row where 7
        // is the male id or the female id.
        final String _query = "DELETE from match_making where male_profile_id = ? or female_profile_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final KeyValueEntity keyValueEntity, final Continuation<? super Unit> p1) {
    // The true flag marks the call as a transaction for Room, and the Continuation receives Unit
    // once the row is written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The explicit transaction makes the insert all-or-nothing: if bind or insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfKeyValueEntity.insert(keyValueEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteByProfileId(final int profileId, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The shared statement is acquired and bound before the transaction starts; binding slots
        // 1 and 2 with the same id is what lets the OR in the query cover both columns.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProfileId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, profileId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, profileId);
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, so a call that matches nothing still completes
          // normally with Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction in the finally block, so the statement is handed back
          // even when the delete throws and later calls can reuse it.
          __preparedStmtOfDeleteByProfileId.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public Object findByKey(final String matchId, final Continuation<? super KeyValueEntity> p1) {
    // A pooled query with one argument slot; it is bound here on the caller's thread and released
    // only after the cursor has been read.
    final String _sql = "select * from match_making where match_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null matchId binds NULL, and because match_id = NULL is never true in SQL, the lookup then
    // yields null.
    if (matchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchId);
    }
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<KeyValueEntity>() {
      @Override
      public KeyValueEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than by position, so the select * result may list
          // them in any order; a missing column throws before any row is read.
          final int _cursorIndexOfMaleProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "male_profile_id");
          final int _cursorIndexOfFemaleProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "female_profile_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfMatchBirthDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "matchBirthDetails");
          final int _cursorIndexOfAshtakootDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "ashtakootDetails");
          final int _cursorIndexOfMatchObstraction = CursorUtil.getColumnIndexOrThrow(_cursor, "matchObstraction");
          final int _cursorIndexOfMaatchAstroDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "maatchAstroDetails");
          final int _cursorIndexOfMatchMangalikDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMangalikDetails");
          final int _cursorIndexOfMatchMakingDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMakingDetails");
          final int _cursorIndexOfMatchSimpleReport = CursorUtil.getColumnIndexOrThrow(_cursor, "matchSimpleReport");
          final int _cursorIndexOfMatchDetailReport = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDetailReport");
          final int _cursorIndexOfMatchDashKootDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDashKootDetails");
          final int _cursorIndexOfMatchPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPercentage");
          final int _cursorIndexOfMalepapaSamyam = CursorUtil.getColumnIndexOrThrow(_cursor, "malepapaSamyam");
          final int _cursorIndexOfFemalePapaSamyam = CursorUtil.getColumnIndexOrThrow(_cursor, "femalePapaSamyam");
          final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
          final KeyValueEntity _result;
          // Only the first row is mapped; with no match the result is null, and any further rows
          // are ignored.
          if (_cursor.moveToFirst()) {
            _result = new KeyValueEntity();
            final int _tmpMaleProfileId;
            // Profile ids are read as ints without a null check, matching the bind side, which
            // always stores a number.
            _tmpMaleProfileId = _cursor.getInt(_cursorIndexOfMaleProfileId);
            _result.setMaleProfileId(_tmpMaleProfileId);
            final int _tmpFemaleProfileId;
            _tmpFemaleProfileId = _cursor.getInt(_cursorIndexOfFemaleProfileId);
            _result.setFemaleProfileId(_tmpFemaleProfileId);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmpLanguage);
            // Each JSON column follows one pattern: a NULL column passes null to its FromJson
            // method, and otherwise the stored text is parsed back into the section object.
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMatchBirthDetails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMatchBirthDetails);
            }
            _result.setMatchBirthDetails(__converters.matchBirthFromJson(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAshtakootDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAshtakootDetails);
            }
            _result.setAshtakootDetails(__converters.ashtakootFromJson(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMatchObstraction)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMatchObstraction);
            }
            _result.setMatchObstraction(__converters.matchObstractionFromJson(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMaatchAstroDetails)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMaatchAstroDetails);
            }
            _result.setMaatchAstroDetails(__converters.matchAstroFromJson(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMatchMangalikDetails)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMatchMangalikDetails);
            }
            _result.setMatchMangalikDetails(__converters.matchMangalikFromJson(_tmp_4));
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMatchMakingDetails)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMatchMakingDetails);
            }
            _result.setMatchMakingDetails(__converters.matchMakingFromJson(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMatchSimpleReport)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMatchSimpleReport);
            }
            _result.setMatchSimpleReport(__converters.matchSimpleReportFromJson(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMatchDetailReport)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMatchDetailReport);
            }
            _result.setMatchDetailReport(__converters.matchDetailReportFromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfMatchDashKootDetails)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfMatchDashKootDetails);
            }
            _result.setMatchDashKootDetails(__converters.matchDashKootFromJson(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfMatchPercentage)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfMatchPercentage);
            }
            _result.setMatchPercentage(__converters.matchPercentageFromJson(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMalepapaSamyam)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMalepapaSamyam);
            }
            // Both papaSamyam columns are parsed with the same papaSamyamFromJson, mirroring the
            // shared serialiser used in bind.
            _result.setMalepapaSamyam(__converters.papaSamyamFromJson(_tmp_10));
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfFemalePapaSamyam)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfFemalePapaSamyam);
            }
            _result.setFemalePapaSamyam(__converters.papaSamyamFromJson(_tmp_11));
            final String _tmpMatchId;
            if (_cursor.isNull(_cursorIndexOfMatchId)) {
              _tmpMatchId = null;
            } else {
              _tmpMatchId = _cursor.getString(_cursorIndexOfMatchId);
            }
            _result.setMatchId(_tmpMatchId);
          } else {
            _result = null;
          }
          // Delivered through the Continuation; the caller receives null when no row matched.
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both steps run even when
          // reading a column or parsing JSON throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Returns an empty list, so this DAO asks for no auto-migration specs.
   */
  public static List<Class<?>> getRequiredAutoMigrationSpecs() {
    return Collections.emptyList();
  }

  /**
   * Returns an empty list: no converter classes are named here, and the one converter this DAO
   * uses is the field built above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
