package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity

/** Whether a verse has a note, a bookmark or a highlight colour. */
@Dao
interface VerseMarksDao {
    @Query("SELECT COUNT(*) FROM NoteEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun countNotes(bookNum: Int, chapterNum: Int, verseNum: Int): Int

    @Query("SELECT COUNT(*) FROM BookmarkEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum")
    fun countBookmarks(bookNum: Int, chapterNum: Int, verseNum: Int): Int

    @Insert
    fun addBookmark(bookmark: BookmarkEntity)

    @Query("SELECT color FROM VerseColorEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum AND verse_num = :verseNum ORDER BY id DESC LIMIT 1")
    fun getColor(bookNum: Int, chapterNum: Int, verseNum: Int): String?
}
