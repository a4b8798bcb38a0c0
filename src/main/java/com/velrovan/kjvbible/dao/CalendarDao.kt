/*
 * Room access for the calendar's day notes and the yearly festivals. Day notes have no id in these
 * queries: each read, update and delete finds its rows by day of month, month text and year.
 * Festivals are keyed by calendar_id and year. They are written in bulk with insertFestivals, and
 * updateFestival may later change their text.
 */
package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.calendar_notes
import com.velrovan.kjvbible.Entity.roomEntity.newFestivalStorageClass

@Dao
interface CalendarDao {
    /**
     * Plain insert with no check for an existing note that day; a second row for the same day
     * leaves getNote and getTitle returning only one of them.
     */
    @Insert
    fun insertNote(note: calendar_notes)

    /**
     * SQLite yields 0 or 1 for the comparison, and Room maps that to false or true.
     */
    @Query("SELECT COUNT(*) > 0 FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun checkNote(date: Int, month: String, year: Int): Boolean

    @Query("SELECT note FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun getNote(date: Int, month: String, year: Int): String?

    @Query("SELECT title FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun getTitle(date: Int, month: String, year: Int): String?

    @Query("UPDATE calendar_notes SET note = :note, title = :title WHERE date = :date AND month = :month AND year = :year")
    fun updateNote(date: Int, month: String, year: Int, note: String, title: String)

    /**
     * Removes every note row of that day, not just one.
     */
    @Query("DELETE FROM calendar_notes WHERE date = :date AND month = :month AND year = :year")
    fun deleteNote(date: Int, month: String, year: Int)

    /**
     * month is compared as text, so it must be in the same form insertNote stored.
     */
    @Query("SELECT * FROM calendar_notes WHERE month = :month AND year = :year ORDER BY date")
    fun getNotes(month: String, year: Int): List<calendar_notes>

    /**
     * REPLACE on the (calendar_id, year) key, so storing a year again overwrites its rows instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFestivals(festivals: List<newFestivalStorageClass>)

    /**
     * Returns 0 when no festival of that year is stored.
     */
    @Query("SELECT COUNT(*) FROM newFestivalStorageClass WHERE year = :year")
    fun countFestivals(year: Int): Int

    /**
     * date is text; CAST orders it numerically, so "9" comes before "25" (as text, "25" would sort
     * first).
     */
    @Query("SELECT * FROM newFestivalStorageClass WHERE month = :month AND year = :year ORDER BY CAST(date AS INTEGER)")
    fun getFestivals(month: String, year: Int): List<newFestivalStorageClass>

    /**
     * Takes every month of the year except the given one, in numeric month, then day, order.
     */
    @Query("SELECT * FROM newFestivalStorageClass WHERE month != :month AND year = :year ORDER BY CAST(month AS INTEGER), CAST(date AS INTEGER)")
    fun getOtherFestivals(month: String, year: Int): List<newFestivalStorageClass>

    /**
     * Changes only rows whose version is lower: for a stored version 2, version 3 updates it,
     * while 2 or 1 does nothing. The rows of every year with that id change, and both descriptions
     * get the same text.
     */
    @Query("UPDATE newFestivalStorageClass SET version = :version, festivel_title = :title, festivel_short_description = :description, festivel_description = :description WHERE calendar_id = :id AND version < :version")
    fun updateFestival(id: Int, version: Int, title: String, description: String)
}
