package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The English text of a verse, shown beside the main text. */
@Entity(tableName = "eng_verse")
data class eng_verse(
    @PrimaryKey val id: Int,
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int,
    val content: String?
)
