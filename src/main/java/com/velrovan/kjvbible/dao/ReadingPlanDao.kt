/*
 * Reading-plan data in two parts. The catalogue (categories, plans and each day's readings) is
 * written in bulk with REPLACE and read by plan or day. Progress lives in
 * readingplans_daysdetails_and_status. insertStatus writes one row per reading when a plan is
 * started, and markRead sets isMark on one reading. completePlan then flags every row of the plan.
 * The active and completed lists collapse these rows to one per planId.
 */
package com.velrovan.kjvbible.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.reading_bible_recent_search_plan
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status

/** The reading plans, their days' readings and the reader's progress through started plans. */
@Dao
interface ReadingPlanDao {
    /**
     * REPLACE on categoryId, so loading the catalogue again overwrites instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<readingbible_category>)

    /**
     * REPLACE on id, not planId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPlans(plans: List<readingPlan_planDetails>)

    /**
     * REPLACE on the activity id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivities(activities: List<planday_activity>)

    /**
     * Returns 0 when the catalogue has not been stored.
     */
    @Query("SELECT COUNT(*) FROM readingbible_category")
    fun categoryCount(): Int

    /**
     * categoryId is text, so "10" sorts before "2".
     */
    @Query("SELECT * FROM readingbible_category ORDER BY categoryId")
    fun getCategories(): List<readingbible_category>

    /**
     * Returns every plan in id order.
     */
    @Query("SELECT * FROM readingPlan_planDetails ORDER BY id")
    fun getPlans(): List<readingPlan_planDetails>

    /**
     * Returns an empty list for an unknown category.
     */
    @Query("SELECT * FROM readingPlan_planDetails WHERE categoryId = :categoryId ORDER BY id")
    fun getPlansOfCategory(categoryId: String): List<readingPlan_planDetails>

    /**
     * planId is not the key; if several rows share it, Room returns the first.
     */
    @Query("SELECT * FROM readingPlan_planDetails WHERE planId = :planId")
    fun getPlan(planId: String): readingPlan_planDetails?

    @Query("SELECT * FROM readingPlan_planDetails WHERE planName LIKE '%' || :name || '%' ORDER BY id")
    fun searchPlans(name: String): List<readingPlan_planDetails>

    /**
     * Returns the readings by day, then in stored order within a day.
     */
    @Query("SELECT * FROM planday_activity WHERE planId = :planId ORDER BY day, id")
    fun getActivities(planId: String): List<planday_activity>

    /**
     * Returns an empty list for a day past the plan's end.
     */
    @Query("SELECT * FROM planday_activity WHERE planId = :planId AND day = :day ORDER BY id")
    fun getActivitiesOfDay(planId: String, day: Int): List<planday_activity>

    /**
     * planId is the key, so reopening a plan replaces its row and its new timestamp moves it to
     * the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentSearch(plan: reading_bible_recent_search_plan)

    /**
     * Newest first.
     */
    @Query("SELECT * FROM reading_bible_recent_search_plan ORDER BY timestamp DESC")
    fun getRecentSearches(): List<reading_bible_recent_search_plan>

    /**
     * Plain insert with generated ids; calling it twice for a plan doubles its rows.
     */
    @Insert
    fun insertStatus(rows: List<readingplans_daysdetails_and_status>)

    /**
     * Returns every progress row of the plan, day by day.
     */
    @Query("SELECT * FROM readingplans_daysdetails_and_status WHERE planId = :planId ORDER BY planday, id")
    fun getStatus(planId: String): List<readingplans_daysdetails_and_status>

    /**
     * booknum, chapternum and versenum are text and compared exactly, so they must match the
     * stored strings, e.g. "0" and not "00".
     */
    @Query(
        "UPDATE readingplans_daysdetails_and_status SET isMark = 1, timestamp = :time WHERE planId = :planId AND planday = :day" +
            " AND booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum"
    )
    /**
     * An unmatched reading changes nothing and raises no error.
     */
    fun markRead(planId: String, day: Int, booknum: String, chapternum: String, versenum: String, time: Long)

    /**
     * A count above 0 means the reading is marked.
     */
    @Query(
        "SELECT COUNT(*) FROM readingplans_daysdetails_and_status WHERE planId = :planId AND planday = :day" +
            " AND booknum = :booknum AND chapternum = :chapternum AND versenum = :versenum AND isMark = 1"
    )
    /**
     * Counts duplicate rows separately.
     */
    fun countRead(planId: String, day: Int, booknum: String, chapternum: String, versenum: String): Int

    /**
     * Returns the plan's marked rows, in no set order.
     */
    @Query("SELECT * FROM readingplans_daysdetails_and_status WHERE planId = :planId AND isMark = 1")
    fun getReadRows(planId: String): List<readingplans_daysdetails_and_status>

    /**
     * Flags every row of the plan, read or not, and gives all of them the same timestamp.
     */
    @Query("UPDATE readingplans_daysdetails_and_status SET plan_completed = 1, active_plan = 0, timestamp = :time WHERE planId = :planId")
    fun completePlan(planId: String, time: Long)

    /**
     * With SELECT * and GROUP BY, SQLite takes the other columns from one row of each group.
     * MIN(id) orders plans by when their rows were first inserted.
     */
    @Query("SELECT * FROM readingplans_daysdetails_and_status WHERE active_plan = 1 GROUP BY planId ORDER BY MIN(id)")
    fun getActivePlans(): List<readingplans_daysdetails_and_status>

    /**
     * Ordered by the plan's latest timestamp, which completePlan sets on all of its rows.
     */
    @Query("SELECT * FROM readingplans_daysdetails_and_status WHERE plan_completed = 1 GROUP BY planId ORDER BY MAX(timestamp) DESC")
    fun getCompletedPlans(): List<readingplans_daysdetails_and_status>
}
