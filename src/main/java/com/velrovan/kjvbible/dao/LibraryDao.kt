package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity
import com.velrovan.kjvbible.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.kjvbible.Entity.roomEntity.NoteEntity
import com.velrovan.kjvbible.Entity.roomEntity.VerseColorEntity
import com.velrovan.kjvbible.Entity.roomEntity.verse

/** What My Library and App activity list: the reader's notes, bookmarks, highlights and read chapters. */
@Dao
interface LibraryDao {
    @Query("SELECT * FROM NoteEntity ORDER BY time DESC")
    fun notes(): List<NoteEntity>

    @Query("SELECT * FROM BookmarkEntity ORDER BY id DESC")
    fun bookmarks(): List<BookmarkEntity>

    /** The latest colour of each highlighted verse. */
    @Query("SELECT * FROM VerseColorEntity WHERE id IN (SELECT MAX(id) FROM VerseColorEntity GROUP BY book_num, chapter_num, verse_num) ORDER BY id DESC")
    fun highlights(): List<VerseColorEntity>

    @Query("SELECT * FROM MarkAsReadEntity WHERE id IN (SELECT MIN(id) FROM MarkAsReadEntity GROUP BY book_num, chapter_num) ORDER BY book_num, chapter_num")
    fun readChapters(): List<MarkAsReadEntity>

    /** The verse of the notifications (id counts from 1). */
    @Query("SELECT * FROM verse WHERE id = :id")
    fun verseById(id: Int): verse?
}
