/*
 * Reads book data from the Room database. When a book is not found, the title is "", the number is
 * -1 and the chapter count is 0.
 */
package com.velrovan.kjvbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.roomEntity.Book
import com.velrovan.kjvbible.databases.BibleDatabase

/** The books of the Bible. */
class BibleViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).bibleDao()

    fun getBooks(): List<Book> = dao.getBooks()
    fun getBookname(bookNum: Int): String = dao.getBook(bookNum)?.title ?: ""
    fun getBookNum(title: String): Int = dao.getBookByTitle(title)?.book_num ?: -1
    fun getChapterCount(bookNum: Int): Int = dao.getBook(bookNum)?.chapter_count ?: 0
}
