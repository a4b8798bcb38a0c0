package com.velrovan.kjvbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity
import com.velrovan.kjvbible.Entity.roomEntity.NoteEntity
import com.velrovan.kjvbible.Entity.roomEntity.versecolorSaver
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.databases.BibleDatabase

/** Notes on verses, as far as the reading screen asks for them. */
class Note_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).verseMarksDao()

    fun NoteChecker(book_num: Int, chapter_num: Int, verse_num: Int): Boolean = dao.countNotes(book_num, chapter_num, verse_num) > 0
    /** The verse's saved note, "" when it has none. */
    fun getNote(book_num: Int, chapter_num: Int, verse_num: Int): String = dao.getNote(book_num, chapter_num, verse_num) ?: ""
    /** The note popup's button label: "Update" when the verse has a note, else "Save". */
    fun getNoteToSave(book_num: Int, chapter_num: Int, verse_num: Int, mainActivity: MainActivity): String =
        mainActivity.getString(if (NoteChecker(book_num, chapter_num, verse_num)) R.string.dialog_update else R.string.save)
    fun InsertNote(note: NoteEntity) = dao.insertNote(note)
    fun updateNote(book_num: Int, chapter_num: Int, verse_num: Int, note: String, time: Long) = dao.updateNote(book_num, chapter_num, verse_num, note, time)
    fun deleteNote(book_num: Int, chapter_num: Int, verse_num: Int) = dao.deleteNote(book_num, chapter_num, verse_num)
}

/** Bookmarked verses, as far as the reading screen asks for them. */
class Bookmark_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).verseMarksDao()

    fun BookmarkChecker(book_num: Int, chapter_num: Int, verse_num: Int): Boolean = dao.countBookmarks(book_num, chapter_num, verse_num) > 0
    fun insertBookmark(bookmark: BookmarkEntity) = dao.insertBookmark(bookmark)
    fun deleteBookmark(book_num: Int, chapter_num: Int, verse_num: Int) = dao.deleteBookmark(book_num, chapter_num, verse_num)
}

/** Highlight colours of verses, as far as the reading screen asks for them. */
class verseColorSaver_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).verseMarksDao()

    fun check(book_num: Int, chapter_num: Int, verse_num: Int): Boolean = dao.getColor(book_num, chapter_num, verse_num) != null
    fun getColor(book_num: Int, chapter_num: Int, verse_num: Int): String = dao.getColor(book_num, chapter_num, verse_num) ?: "#000000"
    fun insertAllColor(color: versecolorSaver) = dao.insertColor(color)
    fun updateColor(book_num: Int, chapter_num: Int, verse_num: Int, color: String, time: Long) = dao.updateColor(book_num, chapter_num, verse_num, color, time)
    fun deleteColor(book_num: Int, chapter_num: Int, verse_num: Int) = dao.deleteColor(book_num, chapter_num, verse_num)
}
