/*
 * Room access for three library tables: saved_church, church_reminder and favourite_product.
 * Churches and favourites are keyed by ids from their assets, while reminders get ids from Room.
 */
package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.Church
import com.velrovan.kjvbible.Entity.roomEntity.ChurchReminder
import com.velrovan.kjvbible.Entity.roomEntity.FavouriteProduct

/** Saved churches with their reminders, and favourite products. */
@Dao
interface NearbyDao {
    /**
     * Sorted by name, so the order follows the text and not the id.
     */
    @Query("SELECT * FROM saved_church ORDER BY name")
    fun savedChurches(): List<Church>

    /**
     * Returns null when the church is not saved.
     */
    @Query("SELECT * FROM saved_church WHERE id = :id")
    fun savedChurch(id: Int): Church?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChurch(church: Church)

    @Delete
    fun deleteChurch(church: Church)

    /**
     * Sorted by hour, then minute, so 7:30 comes before 18:05.
     */
    @Query("SELECT * FROM church_reminder WHERE churchId = :churchId ORDER BY hour, minute")
    fun reminders(churchId: Int): List<ChurchReminder>

    /**
     * Returns every reminder of every church.
     */
    @Query("SELECT * FROM church_reminder")
    fun allReminders(): List<ChurchReminder>

    /**
     * Returns the row id. With id 0, autoGenerate assigns a new id; an existing id replaces that
     * reminder.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveReminder(reminder: ChurchReminder): Long

    /**
     * Matches by id, so the reminder must carry the id Room gave it.
     */
    @Delete
    fun deleteReminder(reminder: ChurchReminder)

    /**
     * Returns only the ids; no order is given.
     */
    @Query("SELECT productId FROM favourite_product")
    fun favouriteProductIds(): List<Int>

    /**
     * REPLACE makes adding a favourite twice harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addFavourite(favourite: FavouriteProduct)

    /**
     * Matches by productId.
     */
    @Delete
    fun removeFavourite(favourite: FavouriteProduct)
}
