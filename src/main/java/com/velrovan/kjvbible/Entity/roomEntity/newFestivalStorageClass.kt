package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity

/** A festival of one year: day ("25") and month ("12") as text, as the calendar shows them. */
@Entity(tableName = "newFestivalStorageClass", primaryKeys = ["calendar_id", "year"])
data class newFestivalStorageClass(
    val calendar_id: Int,
    val version: Int,
    val background_image: String,
    val festivel_title: String,
    val theme_color: String,
    val festivel_short_description: String,
    val festivel_description: String,
    val date: String,
    val month: String,
    val year: Int
)
