/*
 * Abstract Room database type; its concrete subclass creates, validates and clears profile_table.
 */
package com.midanor.samvat.premium;

import androidx.room.RoomDatabase;

public abstract class KnowAboutDataBase extends RoomDatabase {
}
