package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A verse of the Bible text; book_num, chapter_num and verse_num count from 0. */
@Entity(tableName = "verse")
data class verse(
    @PrimaryKey val id: Int,
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int,
    val content: String?
)
