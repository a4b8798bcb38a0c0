package com.velrovan.kjvbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity
import com.velrovan.kjvbible.databases.BibleDatabase

/** Notes on verses, as far as the reading screen asks for them. */
class Note_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).verseMarksDao()

    fun NoteChecker(book_num: Int, chapter_num: Int, verse_num: Int): Boolean = dao.countNotes(book_num, chapter_num, verse_num) > 0
}

/** Bookmarked verses, as far as the reading screen asks for them. */
class Bookmark_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).verseMarksDao()

    fun BookmarkChecker(book_num: Int, chapter_num: Int, verse_num: Int): Boolean = dao.countBookmarks(book_num, chapter_num, verse_num) > 0
    fun addBookmark(book_num: Int, chapter_num: Int, verse_num: Int) = dao.addBookmark(BookmarkEntity(0, book_num, chapter_num, verse_num))
}

/** Highlight colours of verses, as far as the reading screen asks for them. */
class verseColorSaver_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).verseMarksDao()

    fun check(book_num: Int, chapter_num: Int, verse_num: Int): Boolean = dao.getColor(book_num, chapter_num, verse_num) != null
    fun getColor(book_num: Int, chapter_num: Int, verse_num: Int): String = dao.getColor(book_num, chapter_num, verse_num) ?: "#000000"
}
