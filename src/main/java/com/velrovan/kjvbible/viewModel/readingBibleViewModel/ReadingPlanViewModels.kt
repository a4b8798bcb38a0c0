/*
 * Holds two view models that share one reading-plan DAO. readingplanactivity_viewmodel fills the
 * plan tables from the asset JSON when it is created and finds no categories, then serves
 * categories, plans, day readings and recent searches.
 * readingplans_daysdetails_and_status_viewmodel copies a plan and its readings into status rows
 * when the plan starts. It then marks single readings as read and the whole plan as complete. The
 * active and completed plan lists come from those status rows.
 */
package com.velrovan.kjvbible.viewModel.readingBibleViewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.readingPlan_planDetails
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.reading_bible_recent_search_plan
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.readingbible_category
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.readingplans_daysdetails_and_status
import com.velrovan.kjvbible.databases.BibleDatabase

/** A started plan's readings and their read state. */
class readingplans_daysdetails_and_status_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).readingPlanDao()

    /** Starts the plan: one unread row a reading of each day. */
    fun startPlan(plan: readingPlan_planDetails, activities: List<planday_activity>, time: Long) = dao.insertStatus(activities.map {
        // Each row copies the plan's details and one reading (day, book, chapter, verses), so a
        // plan of 3 days with 2 readings each gives 6 rows.
        readingplans_daysdetails_and_status(
            0, plan.categoryId, plan.categoryTitle, plan.planDaysCount, plan.planDescription, plan.planId, plan.id,
            plan.planImage, plan.planName, plan.planPublisherDetails, plan.planPublisherName, plan.planPublisherSiteLink,
            it.day, it.booknum, it.chapternum, it.versenum, 0, time, 1, 0
        )
    })

    fun getPlanStatus(planId: String): List<readingplans_daysdetails_and_status> = dao.getStatus(planId)

    /**
     * The read time comes from the current clock, not from the caller.
     */
    fun updateReadActivity(planId: String, day: Int, booknum: String, chapternum: String, versenum: String) =
        dao.markRead(planId, day, booknum, chapternum, versenum, System.currentTimeMillis())

    /**
     * The result is true when at least one read row matches this exact plan, day and reading.
     */
    fun checkIftheVerseisRead(planId: String, day: Int, booknum: String, chapternum: String, versenum: String): Boolean =
        dao.countRead(planId, day, booknum, chapternum, versenum) > 0

    /** The plan's readings marked read. */
    fun checkiftheAllplansAreCompleted(planId: String): List<readingplans_daysdetails_and_status> = dao.getReadRows(planId)

    /**
     * The caller supplies the completion time, unlike updateReadActivity.
     */
    fun updatetoCompleteReading(planId: String, time: Long) = dao.completePlan(planId, time)

    fun getActivePlans(): List<readingplans_daysdetails_and_status> = dao.getActivePlans()

    fun getCompletedPlans(): List<readingplans_daysdetails_and_status> = dao.getCompletedPlans()
}

/** The plans, their categories and the readings of their days (loaded from the asset reading_plans.json). */
class readingplanactivity_viewmodel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).readingPlanDao()

    /**
     * This runs when the view model is created and does database work on that thread. Loading
     * happens only while the category table is empty, so later creations skip it.
     */
    init {
        if (dao.categoryCount() == 0) load(application)
    }

    fun getCategories(): List<readingbible_category> = dao.getCategories()
    fun getPlans(): List<readingPlan_planDetails> = dao.getPlans()
    fun getPlansOfCategory(categoryId: String): List<readingPlan_planDetails> = dao.getPlansOfCategory(categoryId)
    fun getPlan(planId: String): readingPlan_planDetails? = dao.getPlan(planId)
    fun searchPlans(name: String): List<readingPlan_planDetails> = dao.searchPlans(name)
    fun getplandayactivity_details(planId: String): List<planday_activity> = dao.getActivities(planId)
    fun getParticularPlanactivityandParticularday(planId: String, day: Int): List<planday_activity> = dao.getActivitiesOfDay(planId, day)
    fun getRecentSearches(): List<reading_bible_recent_search_plan> = dao.getRecentSearches()

    fun addRecentSearch(plan: readingPlan_planDetails, time: Long) = dao.insertRecentSearch(
        reading_bible_recent_search_plan(
            plan.categoryId, plan.categoryTitle, plan.planDaysCount, plan.planDescription, plan.planId, plan.planImage,
            plan.planName, plan.planPublisherDetails, plan.planPublisherName, plan.planPublisherSiteLink, time
        )
    )

    private class AssetPlan(val planId: String, val planName: String, val planDescription: String, val days: List<List<String>>)
    private class AssetCategory(val categoryId: String, val categoryTitle: String, val categoryColor: String, val plans: List<AssetPlan>)
    private class Asset(val categories: List<AssetCategory>)

    /** A day's reading is "book chapter verses" (book and chapter from 0, verses "first-last"). */
    private fun load(application: Application) {
        // Gson fills these private classes by field name, so the JSON keys must be the names used
        // in AssetCategory, AssetPlan and Asset.
        val asset = application.assets.open("reading_plans.json").bufferedReader().use { Gson().fromJson(it, Asset::class.java) }
        val plans = ArrayList<readingPlan_planDetails>()
        val activities = ArrayList<planday_activity>()
        for (category in asset.categories) for (plan in category.plans) {
            // The id is plans.size + 1 taken before the add, so plan ids run 1, 2, 3 over all
            // categories in file order. planDaysCount is the number of days as a string.
            plans += readingPlan_planDetails(
                plans.size + 1, category.categoryId, category.categoryTitle, plan.days.size.toString(), plan.planDescription,
                plan.planId, "", plan.planName, "", "", "", 0
            )
            // Days are numbered from 1, so the first list in days becomes day 1.
            plan.days.forEachIndexed { day, readings ->
                for (reading in readings) {
                    // A reading needs at least three space-separated parts. For example, "0 2 1-5"
                    // gives book "0", chapter "2" and verses "1-5". Extra parts are ignored, and
                    // fewer than three throws before anything is inserted.
                    val (book, chapter, verses) = reading.split(' ')
                    // Activity ids count up from 1 across every plan, not per plan.
                    activities += planday_activity(activities.size + 1, plan.planId, day + 1, book, chapter, verses)
                }
            }
        }
        // Each category row stores how many plans the category holds.
        dao.insertCategories(asset.categories.map { readingbible_category(it.categoryColor, it.categoryId, "", it.categoryTitle, it.plans.size) })
        dao.insertPlans(plans)
        dao.insertActivities(activities)
    }
}
