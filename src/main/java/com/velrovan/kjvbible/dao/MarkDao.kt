/*
 * Read marks per chapter. insert never checks for duplicates, so count can exceed 1 for a chapter;
 * countChapters counts DISTINCT chapters, so duplicates count once; delete removes every row of
 * the chapter.
 */
package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.MarkAsReadEntity

@Dao
interface MarkDao {
    @Insert
    fun insert(mark: MarkAsReadEntity)

    @Query("SELECT COUNT(*) FROM MarkAsReadEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum")
    fun count(bookNum: Int, chapterNum: Int): Int

    @Query("SELECT COUNT(DISTINCT chapter_num) FROM MarkAsReadEntity WHERE book_num = :bookNum")
    fun countChapters(bookNum: Int): Int

    @Query("DELETE FROM MarkAsReadEntity WHERE book_num = :bookNum AND chapter_num = :chapterNum")
    fun delete(bookNum: Int, chapterNum: Int)
}
