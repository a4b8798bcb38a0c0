package com.velrovan.kjvbible.Entity.roomEntity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A note on a verse; checkForInternet tells whether it was sent to the server. */
@Entity(tableName = "NoteEntity")
data class NoteEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int,
    val note: String,
    val time: Long,
    val checkForInternet: Boolean
)

/** A bookmarked verse. */
@Entity(tableName = "BookmarkEntity")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int
)

/** The highlight colour ("#RRGGBB") saved for a verse; checkForInternet as in NoteEntity. */
@Entity(tableName = "VerseColorEntity")
data class VerseColorEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val book_num: Int,
    val chapter_num: Int,
    val verse_num: Int,
    val color: String,
    val time: Long = 0,
    val checkForInternet: Boolean = false
)

/** The name the verse popup's colour row (TopPopupViewItems) gives the highlight entity. */
typealias versecolorSaver = VerseColorEntity
