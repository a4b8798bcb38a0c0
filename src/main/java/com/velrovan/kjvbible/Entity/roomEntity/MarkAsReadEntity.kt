package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A chapter the reader marked as read (book and chapter count from 0). */
@Entity(tableName = "MarkAsReadEntity")
data class MarkAsReadEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val book_num: Int,
    val chapter_num: Int
)
