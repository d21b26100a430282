package com.midanor.samvat.emoji;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An emoji the user put on a day: emoji is the index into the emoji icons (0 to 4), beanpos the
 * grid cell of the day, month 0-based.
 */
@Entity(tableName = "emoji")
public class EmojiBean {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int date;
    public int emoji;
    public int beanpos;
    public int month;
    public int year;
    public int day;

    public EmojiBean() {
    }

    public EmojiBean(int date, int emoji, int beanpos, int month, int year, int day) {
        this.date = date;
        this.emoji = emoji;
        this.beanpos = beanpos;
        this.month = month;
        this.year = year;
        this.day = day;
    }

    public int getDate() { return date; }
    public int getEmoji() { return emoji; }
    public int getBeanpos() { return beanpos; }
    public int getMonth() { return month; }
    public int getYear() { return year; }
    public int getDay() { return day; }
}
