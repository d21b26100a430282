/*
 * Declares the emoji table's queries; Room supplies the implementation, so each annotation's SQL
 * is exactly what runs.
 */
package com.midanor.samvat.emoji;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EmojiDao {
    @Insert
    void insert(EmojiBean emoji);

    /** Removes the emoji put on that day. */
    @Query("DELETE FROM emoji WHERE date = :date AND month = :month AND year = :year AND emoji = :emoji")
    void updateEmoji(int date, int month, int year, int emoji);

    /**
     * Matches month and year only, so a month with no emojis gives an empty list.
     */
    @Query("SELECT * FROM emoji WHERE month = :month AND year = :year")
    List<EmojiBean> getEmojisForMonth(int month, int year);
}
