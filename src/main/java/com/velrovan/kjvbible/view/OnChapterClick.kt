/*
 * Runs when a chapter cell is tapped: it resets the reading and speech positions, saves the chosen
 * chapter and book, loads the chapter's first verse and scrolls the reading list to the top. The
 * class is itself a () -> Unit, so an instance can be passed straight to clickable.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnChapterClick(private val mainActivity: MainActivity, private val scope: CoroutineScope, private val index: Int, private val verModel: Ref.ObjectRef<verse_viewModel>,
                     private val marker: Ref.ObjectRef<mark_viewModel>, private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>) :
    () -> Unit {
    override fun invoke() {


        incrementVariable.value = 0

        // The speech verse is saved as 0 and then read back into tts_index, so the stored value
        // and the state agree.
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)


        tts_index.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        counter.value = false
        // A failure here is caught and printed, so the rest of the chapter switch still runs.
        try {
            if (bookListPopup.currentState as Boolean)
                scope.launch { closeBookListPopup() }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        verseIndex.value = 0

        utils.sharedHelper.putInt(mainActivity, utils.chapternum, index)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber)




        // Chapter and book are read back from storage rather than copied from index and
        // tempbooknumber.
        chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)

        utils.booknum.value = utils.sharedHelper.getInt(mainActivity, utils.booknum_key)
        // If getverse returns null, the text "No data found" is shown instead.
        text.value = AnnotatedString(verModel.element.getverse(utils.booknum.value,chapernum.value,0)?:"No data found")

        loaderforcommentry.value = true

        markbutton = marker.element.finder(
            utils.booknum.value,
            chapernum.value
        )

        state.value = false

        scope.launch {
            ScrollToTopAction(pagerStateforlazycolumn).run()
        }

    }
}
