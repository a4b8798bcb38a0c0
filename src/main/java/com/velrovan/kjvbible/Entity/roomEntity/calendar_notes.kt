package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A note the user keeps on one day of the calendar (day of month, month name, year). */
@Entity(tableName = "calendar_notes")
data class calendar_notes(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val date: Int,
    val month: String,
    val year: Int,
    val title: String,
    val note: String,
    val timestamp: Long
)
