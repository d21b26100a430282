/*
 * Keeps one process-wide Room database of day emojis, built on the first request from the
 * application context.
 */
package com.midanor.samvat.emoji;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The user's day emojis. The calendar reads and writes them on the main thread.
 */
@Database(entities = {EmojiBean.class}, version = 1, exportSchema = false)
public abstract class EmojiDatabase extends RoomDatabase {
    private static EmojiDatabase instance;

    public abstract EmojiDao emojiDao();

    // Synchronized so two first callers can't both build it; the application context keeps an
    // activity from being held by the singleton.
    public static synchronized EmojiDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), EmojiDatabase.class, "emoji_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
