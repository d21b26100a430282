package com.bravalia.qualetec.kundali.data.local;

import android.content.Context;

import androidx.room.r0;
import androidx.room.s0;

import com.bravalia.qualetec.kundali.data.local.dao.HoroscopeDoshaDao;
import com.bravalia.qualetec.kundali.data.local.dao.KeyValueDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileAboutDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfileDao;
import com.bravalia.qualetec.kundali.data.local.dao.ProfilePoojaSuggestionDao;

import i.y.d.l_2;

public abstract class KundaliDataBase extends s0 {
    public static final Companion companion = new Companion(null);
    /**
     * Shared by every build and registered in getDatabase. Its override adds nothing beyond the
     * base behaviour.
     */
    private static final KundaliDataBaseCallback callback = new KundaliDataBaseCallback() {
        @Override
        public void a(e.r.a.b db) {
            l_2.e(db, "db");
            super.a(db);
        }

    };
    /**
     * Stays null until getDatabase or setInstance runs. getInstance never creates the database, so
     * callers must go through getDatabase first.
     */
    private static KundaliDataBase instance;

    public abstract ProfileAboutDao getProfileDao();

    public abstract KeyValueDao getMatchMakingDao();

    public abstract HoroscopeDoshaDao getHoroscopeDoshaDao();

    public abstract ProfileDao getPoojaSuggestionDao();

    public abstract ProfilePoojaSuggestionDao getAboutProfileDao();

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
        public Companion(i.y.d.g_2 marker) {
            this();
        }

        /**
         * Synchronized on the companion, so concurrent first calls build only one database. The
         * application context is stored rather than ctx itself, so no Activity is held. Once an
         * instance exists, later ctx values are ignored.
         */
        public final synchronized KundaliDataBase getDatabase(Context ctx) {

            l_2.e(ctx, "ctx");
            if (KundaliDataBase.getInstance() == null) {
                s0.a builder = r0.a(ctx.getApplicationContext(), KundaliDataBase.class, "kundali_database");
                builder.e();
                builder.a(KundaliDataBase.getCallback());
                KundaliDataBase.setInstance((KundaliDataBase) builder.d());

            }
            KundaliDataBase kundaliDataBase = KundaliDataBase.getInstance();
            l_2.c(kundaliDataBase);
            return kundaliDataBase;
        }
    }

    public static class KundaliDataBaseCallback extends s0.b {
    }
}
