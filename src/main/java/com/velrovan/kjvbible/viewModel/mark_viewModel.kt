/*
 * Records which chapters are marked as read through the Room mark DAO. finder is true when at
 * least one row matches the book and chapter, and getCount returns the DAO's chapter count for a
 * book.
 */
package com.velrovan.kjvbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.kjvbible.databases.BibleDatabase

/** The chapters marked as read. */
class mark_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).markDao()

    fun finder(bookNum: Int, chapterNum: Int): Boolean = dao.count(bookNum, chapterNum) > 0
    fun getCount(bookNum: Int): Int = dao.countChapters(bookNum)
    fun insertnewmark(mark: MarkAsReadEntity) = dao.insert(mark)
    fun deleter(bookNum: Int, chapterNum: Int) = dao.delete(bookNum, chapterNum)
}
