/*
 * Loads the Bible stories from a tab-separated asset and caches them in memory. Their verses and
 * book titles come from the Room database. The ids of stories marked as read are stored as one
 * comma-joined shared-preferences string. The asset's book, chapter and verse numbers are 1-based,
 * and each database call subtracts one from them.
 */
package com.velrovan.kjvbible.view.bible_story

import android.content.Context
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.utils.Companion.sharedHelper

/** A Bible story: a title and a passage of one chapter (verses first..last), from the asset bible_stories.tsv. */
data class BibleStory(val id: String, val title: String, val book: Int, val chapter: Int, val first: Int, val last: Int)

/** The stories of the asset, their passages from the database, and which of them are marked read. */
object BibleStories {
    /**
     * Null until all() first parses the asset, then reused for every later call.
     */
    private var stories: List<BibleStory>? = null

    /**
     * Each non-blank line must hold at least six tab-separated fields, the last four integers. A
     * short or non-numeric line throws before the cache is set, so the next call tries again.
     */
    fun all(context: Context): List<BibleStory> = stories ?: context.assets.open("bible_stories.tsv").bufferedReader()
        .readLines().filter { it.isNotBlank() }.map { line ->
            val f = line.split('\t')
            BibleStory(f[0], f[1], f[2].toInt(), f[3].toInt(), f[4].toInt(), f[5].toInt())
        }.also { stories = it }

    /**
     * first() throws NoSuchElementException when no story has this id.
     */
    fun byId(context: Context, id: String): BibleStory = all(context).first { it.id == id }

    /**
     * The query is trimmed and matched case-insensitively in the title; a blank query matches
     * every story.
     */
    fun search(context: Context, query: String): List<BibleStory> =
        all(context).filter { it.title.contains(query.trim(), ignoreCase = true) }

    /**
     * The 1-based asset numbers become 0-based database indexes, so book 1, chapter 6, verses 9-22
     * query getVerses(0, 5, 8, 21).
     */
    fun passage(context: Context, story: BibleStory): List<verse> =
        BibleDatabase.getInstance(context).bibleDao().getVerses(story.book - 1, story.chapter - 1, story.first - 1, story.last - 1)

    /** "Genesis 6:9-22" */
    fun reference(context: Context, story: BibleStory): String {
        // When no book is found the title is empty, giving " 6:9-22".
        val book = BibleDatabase.getInstance(context).bibleDao().getBook(story.book - 1)?.title ?: ""
        return "$book ${story.chapter}:${story.first}-${story.last}"
    }

    /**
     * A missing key reads as "", and the empty piece that splitting it yields is filtered out.
     */
    private fun readIds(context: Context): List<String> =
        (sharedHelper.getString(context, utils.bibleStoryReadKey) ?: "").split(',').filter { it.isNotEmpty() }

    fun isRead(context: Context, story: BibleStory): Boolean = story.id in readIds(context)

    fun setRead(context: Context, story: BibleStory, read: Boolean) {
        // Removing the id first keeps it from being stored twice. With "a,b" saved, setRead(b,
        // true) saves "a,b" and setRead(a, false) saves "b".
        val ids = readIds(context) - story.id
        sharedHelper.putString(context, utils.bibleStoryReadKey, (if (read) ids + story.id else ids).joinToString(","))
    }

    /**
     * The result keeps the asset's order, not the order in which stories were marked read.
     */
    fun readStories(context: Context): List<BibleStory> = readIds(context).let { ids -> all(context).filter { it.id in ids } }
}
