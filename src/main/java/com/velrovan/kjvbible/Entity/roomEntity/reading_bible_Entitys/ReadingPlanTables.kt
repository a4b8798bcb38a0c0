package com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys

import androidx.room.Entity
import androidx.room.PrimaryKey

// The reading-plan tables of Migration8To9 (planday_activity has its own file).

/** A reading plan. */
@Entity(tableName = "readingPlan_planDetails")
data class readingPlan_planDetails(
    @PrimaryKey val id: Int,
    val categoryId: String,
    val categoryTitle: String,
    val planDaysCount: String,
    val planDescription: String,
    val planId: String,
    val planImage: String,
    val planName: String,
    val planPublisherDetails: String,
    val planPublisherName: String,
    val planPublisherSiteLink: String,
    val type: Int
)

/** A category of reading plans. */
@Entity(tableName = "readingbible_category")
data class readingbible_category(
    val categoryColor: String,
    @PrimaryKey val categoryId: String,
    val categoryImageUrl: String,
    val categoryTitle: String,
    val plan_count: Int
)

/** A plan opened from the search, with the time it was opened. */
@Entity(tableName = "reading_bible_recent_search_plan")
data class reading_bible_recent_search_plan(
    val categoryId: String,
    val categoryTitle: String,
    val planDaysCount: String,
    val planDescription: String,
    @PrimaryKey val planId: String,
    val planImage: String,
    val planName: String,
    val planPublisherDetails: String,
    val planPublisherName: String,
    val planPublisherSiteLink: String,
    val timestamp: Long
)

/** A reminder of a plan's day. */
@Entity(tableName = "readingplan_reminder_Entity")
data class readingplan_reminder_Entity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val planid: String,
    val planName: String,
    val planDescription: String,
    val planday: String,
    val totalplanday: String,
    val remindertimestamp: Long,
    val status: Int,
    val categoryId: String,
    val categoryTitle: String,
    val planDaysCount: String,
    val planImage: String,
    val planPublisherDetails: String,
    val planPublisherName: String,
    val planPublisherSiteLink: String
)

/** One reading of a started plan: isMark 1 once read; active_plan and plan_completed are 0 or 1. */
@Entity(tableName = "readingplans_daysdetails_and_status")
data class readingplans_daysdetails_and_status(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val categoryId: String,
    val categoryTitle: String,
    val planDaysCount: String,
    val planDescription: String,
    val planId: String,
    val startplanid: Int,
    val planImage: String,
    val planName: String,
    val planPublisherDetails: String,
    val planPublisherName: String,
    val planPublisherSiteLink: String,
    val planday: Int,
    val booknum: String,
    val chapternum: String,
    val versenum: String,
    val isMark: Int,
    val timestamp: Long,
    val active_plan: Int,
    val plan_completed: Int
)
