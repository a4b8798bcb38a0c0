package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A book of the Bible, numbered from 0 (Genesis) to 65 (Revelation). */
@Entity(tableName = "Book")
data class Book(
    @PrimaryKey val book_num: Int,
    val title: String,
    val chapter_count: Int
)
