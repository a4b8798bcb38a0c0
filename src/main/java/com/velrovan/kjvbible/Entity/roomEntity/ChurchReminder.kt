package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A daily reminder at hour:minute for a church saved to the library. */
@Entity(tableName = "church_reminder")
data class ChurchReminder(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val churchId: Int,
    val hour: Int,
    val minute: Int
)
