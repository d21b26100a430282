/*
 * Reads and writes profile rows through Room, mapping each Profile to ten columns and back. Writes
 * pass a Runnable to write, which runs it inside a transaction. Reads hand a pooled query to
 * queryList or queryOne, which open a cursor, build each Profile with readProfile and release the
 * query afterwards. Insert and update share bindProfile, so both fill columns 1 to 10 in the same
 * order, and the bindNullable helpers turn each missing value into SQL NULL.
 */
package com.bravalia.qualetec.kundali.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravalia.qualetec.kundali.data.local.KundaliJsonConverter;
import com.midanor.samvat.kundali.data.local.models.Profile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for profile_table. The geoname column holds the Candidate as JSON text.
 */
public final class ProfileDaoImpl implements ProfileDao {
  /**
   * Database handle behind every adapter, statement and query in this class.
   */
  private final RoomDatabase __db;

  /**
   * Used only for the geoname column, in both bindProfile and readProfile.
   */
  private final KundaliJsonConverter __converters = new KundaliJsonConverter();

  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  /**
   * Deletes by id alone, so the other fields of the Profile passed in are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Profile> __deletionAdapterOfProfile;

  /**
   * Binds eleven values: the ten columns, plus the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProfileById;

  public ProfileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the indexes used in bindProfile; OR REPLACE overwrites a
        // row whose key already exists instead of failing.
        return "INSERT OR REPLACE INTO `profile_table` (`day`,`month`,`year`,`hour`,`min`,`geoname`,`name`,`isSelected`,`gender`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Profile entity) {
        bindProfile(statement, entity);
      }
    };
    this.__deletionAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `profile_table` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Profile entity) {
        // A Profile with a null id binds NULL, and id = NULL matches no row, so nothing is
        // deleted.
        bindNullable(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its changes, leaving
        // the row as it was.
        return "UPDATE OR ABORT `profile_table` SET `day` = ?,`month` = ?,`year` = ?,`hour` = ?,`min` = ?,`geoname` = ?,`name` = ?,`isSelected` = ?,`gender` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Profile entity) {
        bindProfile(statement, entity);
        // Placeholder 11 is the WHERE id and comes from the same entity, so column 10 rewrites the
        // id to the value it already has and only the other nine columns change.
        bindNullable(statement, 11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteProfileById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM profile_table WHERE id = ?";
      }
    };
  }

  /**
   * The two overloads choose the bind call by static type: Integer values bind as long, String
   * values bind as text, and null binds as SQL NULL in both.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final Integer value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Indexes 1 to 10 follow the column lists of both the INSERT and the SET part of the UPDATE;
   * reordering either side would store values under the wrong columns.
   */
  private void bindProfile(final SupportSQLiteStatement statement, final Profile entity) {
    bindNullable(statement, 1, entity.getDay());
    bindNullable(statement, 2, entity.getMonth());
    bindNullable(statement, 3, entity.getYear());
    bindNullable(statement, 4, entity.getHour());
    bindNullable(statement, 5, entity.getMin());
    // candidateToJson takes no null, so a profile without a place binds NULL here.
    bindNullable(statement, 6, entity.getGeoname() == null ? null : __converters.candidateToJson(entity.getGeoname()));
    bindNullable(statement, 7, entity.getName());
    // isSelected goes through the same nullable path; getDefaultProfile looks for a stored 1 to
    // find the chosen profile.
    bindNullable(statement, 8, entity.isSelected());
    bindNullable(statement, 9, entity.getGender());
    bindNullable(statement, 10, entity.getId());
  }

  /**
   * Looks up the column by name on every call and throws when it is absent; a NULL column comes
   * back as null rather than a number.
   */
  private static Integer getNullableInt(final Cursor cursor, final String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  /**
   * Reads the row the cursor currently points at.
   */
  private Profile readProfile(final Cursor cursor) {
    final int geonameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "geoname");
    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
    // Arguments are passed in the order day, month, year, hour, min, geoname, name, isSelected,
    // gender, id; a NULL geoname hands null to candidateFromJson.
    return new Profile(getNullableInt(cursor, "day"), getNullableInt(cursor, "month"), getNullableInt(cursor, "year"),
        getNullableInt(cursor, "hour"), getNullableInt(cursor, "min"),
        __converters.candidateFromJson(cursor.isNull(geonameIndex) ? null : cursor.getString(geonameIndex)),
        cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), getNullableInt(cursor, "isSelected"),
        cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex), getNullableInt(cursor, "id"));
  }

  /**
   * Shared read path for multi-row queries; the list is presized from the cursor count, and an
   * empty result yields an empty list rather than null.
   */
  private Object queryList(final RoomSQLiteQuery _statement, final Continuation<? super List<Profile>> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Profile> _result = new ArrayList<Profile>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readProfile(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Single-row read: only the first row is mapped, and a result with no rows yields null.
   */
  private Object queryOne(final RoomSQLiteQuery _statement, final Continuation<? super Profile> p1) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? readProfile(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Runs the change in a transaction; if it throws, setTransactionSuccessful is skipped,
   * endTransaction rolls back, and the exception propagates to the caller.
   */
  private Object write(final Runnable change, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          change.run();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getAllProfiles(final Continuation<? super List<Profile>> p0) {
    // The query takes no arguments, so the pooled query is acquired with zero bind slots.
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM profile_table", 0), p0);
  }

  @Override
  public Object insertProfile(final Profile p0, final Continuation<? super Unit> p1) {
    return write(() -> __insertionAdapterOfProfile.insert(p0), p1);
  }

  @Override
  public Object getProfileById(final int p0, final Continuation<? super Profile> p1) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_table WHERE id = ?", 1);
    _statement.bindLong(1, p0);
    return queryOne(_statement, p1);
  }

  @Override
  public Object getDefaultProfile(final Continuation<? super Profile> p0) {
    // There is no ORDER BY, so if several rows have isSelected = 1, SQLite may return any one of
    // them.
    return queryOne(RoomSQLiteQuery.acquire("SELECT * FROM profile_table WHERE isSelected = 1 LIMIT 1", 0), p0);
  }

  @Override
  public Object updateProfile(final Profile p0, final Continuation<? super Unit> p1) {
    // handle returns the number of rows changed, which is dropped; an id with no matching row
    // updates nothing and still completes.
    return write(() -> __updateAdapterOfProfile.handle(p0), p1);
  }

  @Override
  public Object getProfilesByName(final String p0, final Continuation<? super List<Profile>> p1) {
    // Substring match: '%' || ? || '%' wraps the argument, so "ab" finds "Cabin" and "ABC",
    // because SQLite LIKE ignores ASCII case by default.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_table WHERE name LIKE '%' || ? || '%'", 1);
    // A null name makes the whole pattern NULL, and LIKE NULL matches no row, so the list comes
    // back empty.
    if (p0 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, p0);
    }
    return queryList(_statement, p1);
  }

  @Override
  public Object deleteProfile(final Profile p0, final Continuation<? super Unit> p1) {
    return write(() -> __deletionAdapterOfProfile.handle(p0), p1);
  }

  @Override
  public Object deleteProfileById(final int p0, final Continuation<? super Unit> p1) {
    return write(() -> {
      // The shared statement is acquired inside the transaction and released in finally, even when
      // the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfileById.acquire();
      try {
        _stmt.bindLong(1, p0);
        _stmt.executeUpdateDelete();
      } finally {
        __preparedStmtOfDeleteProfileById.release(_stmt);
      }
    }, p1);
  }

  /**
   * Returns an empty list: no converter classes are named here, and geoname is handled through the
   * converter field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns an empty list, so this DAO asks for no auto-migration specs.
   */
  public static List<Class<?>> getRequiredAutoMigrationSpecs() {
    return Collections.emptyList();
  }
}
