package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A church of the asset churches.tsv; a row of the table is a church saved to the library. */
@Entity(tableName = "saved_church")
data class Church(
    @PrimaryKey val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val description: String
)
