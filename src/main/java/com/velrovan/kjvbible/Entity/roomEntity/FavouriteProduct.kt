package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The id of a product of the asset products.tsv marked as a favourite. */
@Entity(tableName = "favourite_product")
data class FavouriteProduct(@PrimaryKey val productId: Int)
