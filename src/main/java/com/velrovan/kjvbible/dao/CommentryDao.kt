/*
 * Reads one chapter's commentary in verse order, so the introduction (versenum 0) comes first.
 * count tells whether the table is empty, and insert writes rows in bulk.
 */
package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.commentrybibleEntity

@Dao
interface CommentryDao {
    @Query("SELECT * FROM commentrybibleEntity WHERE booknum = :booknum AND chapternum = :chapternum ORDER BY versenum")
    fun getCommentry(booknum: Int, chapternum: Int): List<commentrybibleEntity>

    @Query("SELECT COUNT(*) FROM commentrybibleEntity")
    fun count(): Int

    /**
     * REPLACE on the text id, so loading rows again overwrites them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rows: List<commentrybibleEntity>)
}
