/*
 * Handles a tap on the book at position index in readName. When utils.APPTYPE is 2, it records the
 * book's chapter count, number and title, and resets the stored text-to-speech verse, chapter and
 * book in utils.sharedHelper. It then loads verse 0 of chapter 0 into text and scrolls the verse
 * list to the top. Otherwise it only sets counter and the book fields, and stores nothing.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit so an instance can be passed wherever a plain click callback is expected.
 */
class OpenBookAction(
    private val index: Int,
    private val vm: BibleViewModel,
    private val mainActivity: MainActivity,
    private val verModel: verse_viewModel,
    private val scope: CoroutineScope,
    private val pagerStateforlazycolumn: LazyListState,
) : () -> Unit {

    override fun invoke() {

        if (utils.APPTYPE == 2) {
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = vm.getBookname(readName[index].book_num)
            // Each stored value is written first and then read back, so the in-memory state holds
            // exactly what was saved.
            utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
            tts_index.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

            // Open the chosen book at its first chapter and first verse
            utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
            verseIndex.value = 0
            utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
            chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
            // The book number is stored before utils.booknum is read back, and booknum is set
            // before getverse runs, so the loaded verse belongs to the new book, not the previous
            // one.
            utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber)
            utils.booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
            text.value = AnnotatedString(
                (verModel.getverse(
                    utils.booknum.value,
                    chapernum.value,
                    0
                ))
            )
            state.value = false

            // scrollToItem suspends, so it runs in scope; item 0 at offset 0 puts the list at its
            // first row.
            scope.launch {
                pagerStateforlazycolumn.scrollToItem(0, 0)
            }
        } else {
            counter.value = true
            chaptercount = readName[index].chapter_count
            tempbooknumber = readName[index].book_num
            bookTitle = vm.getBookname(readName[index].book_num)

        }

    }
}
