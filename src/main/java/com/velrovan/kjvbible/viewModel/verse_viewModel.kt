/*
 * Gives the screens a chapter's verses, as two entity types, and one verse's text: every method
 * passes its numbers straight to the database's DAO and returns the result at once, on the calling
 * thread.
 */
package com.velrovan.kjvbible.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.velrovan.kjvbible.Entity.roomEntity.eng_verse
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.databases.BibleDatabase

/** The verses of a chapter (book, chapter and verse count from 0). */
class verse_viewModel(application: Application) : AndroidViewModel(application) {
    private val dao = BibleDatabase.getInstance(application).bibleDao()

    fun getChapterVerses(bookNum: Int, chapterNum: Int): List<verse> = dao.getChapter(bookNum, chapterNum)
    fun getEngverses(bookNum: Int, chapterNum: Int): List<eng_verse> = dao.getEngChapter(bookNum, chapterNum)
    /**
     * A missing verse gives an empty string, not null.
     */
    fun getverse(bookNum: Int, chapterNum: Int, verseNum: Int): String = dao.getVerse(bookNum, chapterNum, verseNum) ?: ""
}
