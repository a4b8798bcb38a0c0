/*
 * Per-verse notes, bookmarks and highlight colours. Every query finds rows by book, chapter and
 * verse, never by id. Inserts do not check for existing rows, so the count and getter queries are
 * how a verse's current state is told. The update and delete queries act on all rows of the verse
 * at once.
 */
package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity
import com.velrovan.kjvbible.Entity.roomEntity.NoteEntity
import com.velrovan.kjvbible.Entity.roomEntity.VerseColorEntity

/** Whether a verse has a note, a bookmark or a highlight colour. */
@Dao
interface VerseMarksDao {
    /**
     * A count above 0 means the verse has a note.
     */
    @Query("SELECT COUNT(*) FROM NoteEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun countNotes(bookNum: Int, chapterNum: Int, verseNum: Int): Int

    /**
     * LIMIT 1 returns only one note if a verse has several rows.
     */
    @Query("SELECT note FROM NoteEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum LIMIT 1")
    fun getNote(bookNum: Int, chapterNum: Int, verseNum: Int): String?

    @Query("SELECT COUNT(*) FROM BookmarkEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun countBookmarks(bookNum: Int, chapterNum: Int, verseNum: Int): Int

    /**
     * Picks the highest id, the newest colour, as LibraryDao.highlights does.
     */
    @Query("SELECT color FROM VerseColorEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum ORDER BY id DESC LIMIT 1")
    fun getColor(bookNum: Int, chapterNum: Int, verseNum: Int): String?

    // Verse actions: notes, bookmarks and highlight colours written from the verse popups.
    @Insert
    fun insertNote(note: NoteEntity)

    /**
     * Changes note and time on every note row of the verse; checkForInternet keeps its value.
     */
    @Query("UPDATE NoteEntity SET note = :note, time = :time WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun updateNote(bookNum: Int, chapterNum: Int, verseNum: Int, note: String, time: Long)

    /**
     * Removes all of the verse's notes.
     */
    @Query("DELETE FROM NoteEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun deleteNote(bookNum: Int, chapterNum: Int, verseNum: Int)

    /**
     * A second insert for a verse adds another row, and countBookmarks then returns 2.
     */
    @Insert
    fun insertBookmark(bookmark: BookmarkEntity)

    /**
     * Removes every bookmark row of the verse.
     */
    @Query("DELETE FROM BookmarkEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun deleteBookmark(bookNum: Int, chapterNum: Int, verseNum: Int)

    /**
     * Each insert adds a row; readers take the newest through getColor or LibraryDao.highlights.
     */
    @Insert
    fun insertColor(color: VerseColorEntity)

    /**
     * Changes every colour row of the verse, so the old ones match the new colour too.
     */
    @Query("UPDATE VerseColorEntity SET color = :color, time = :time WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun updateColor(bookNum: Int, chapterNum: Int, verseNum: Int, color: String, time: Long)

    /**
     * Removes all colour rows, so getColor then returns null.
     */
    @Query("DELETE FROM VerseColorEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun deleteColor(bookNum: Int, chapterNum: Int, verseNum: Int)
}
