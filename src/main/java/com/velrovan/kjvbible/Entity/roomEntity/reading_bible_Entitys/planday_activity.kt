package com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One reading of a plan's day (table planday_activity of Migration8To9). */
@Entity(tableName = "planday_activity")
data class planday_activity(
    @PrimaryKey val id: Int,
    val planId: String,
    val day: Int,
    val booknum: String,
    val chapternum: String,
    val versenum: String
)
