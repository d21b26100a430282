/*
 * Keeps one process-wide Room database for the kundali data and hands out its DAOs. Callers go
 * through companion.getDatabase, which builds the database on first use and stores it in the
 * static instance field. KundaliDataBase_Impl implements the abstract DAO getters.
 */
package com.bravalia.qualetec.kundali.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao;
import com.bravalia.qualetec.kundali.data.local.dao.KeyValueDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileAboutDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfilePoojaSuggestionDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class KundaliDataBase extends RoomDatabase {
    /**
     * Static holder, so callers reach the builder as KundaliDataBase.companion.getDatabase(ctx).
     */
    public static final Companion companion = new Companion(null);
    /**
     * Registered on the builder in getDatabase, so Room calls its onCreate when the database file
     * is first created; it adds nothing to the base callback's behaviour.
     */
    private static final KundaliDataBaseCallback callback = new KundaliDataBaseCallback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            super.onCreate(db);
        }

    };
    /**
     * Null until getDatabase first runs, so getInstance returns null before that.
     */
    private static KundaliDataBase instance;

    public abstract ProfileDao getProfileDao();

    public abstract KeyValueDao getMatchMakingDao();

    public abstract HoroscopeDoshaDao getHoroscopeDoshaDao();

    public abstract ProfilePoojaSuggestionDao getPoojaSuggestionDao();

    public abstract ProfileAboutDao getAboutProfileDao();

    public static final KundaliDataBase getInstance() {
        return instance;
    }

    public static final KundaliDataBaseCallback getCallback() {
        return callback;
    }

    public static final void setInstance(KundaliDataBase kundaliDataBase) {
        instance = kundaliDataBase;
    }

    public static final class Companion {
        private Companion() {
        }

        // Takes Kotlin's default-constructor marker
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Synchronized on the companion, so two threads calling at once cannot both see null and
         * build two databases.
         */
        public final synchronized KundaliDataBase getDatabase(Context ctx) {

            Intrinsics.checkNotNullParameter(ctx, "ctx");
            if (KundaliDataBase.getInstance() == null) {
                // The application context is used so the long-lived singleton does not keep a
                // caller's activity alive.
                RoomDatabase.Builder<KundaliDataBase> builder = Room.databaseBuilder(ctx.getApplicationContext(), KundaliDataBase.class, "kundali_database");
                // No migrations are supplied, so a schema version change drops and recreates every
                // table and loses the stored rows.
                builder.fallbackToDestructiveMigration();
                builder.addCallback(KundaliDataBase.getCallback());
                KundaliDataBase.setInstance(builder.build());

            }
            KundaliDataBase kundaliDataBase = KundaliDataBase.getInstance();
            // Throws if the instance is still null after the block above.
            Intrinsics.checkNotNull(kundaliDataBase);
            return kundaliDataBase;
        }
    }

    public static class KundaliDataBaseCallback extends RoomDatabase.Callback {
    }
}
