/*
 * Applies a chapter selection when invoked; as a no-argument function it can be passed wherever a
 * click callback is expected. It resets text-to-speech progress to verse 0 and closes the book
 * list popup if it is showing. It then persists the chosen chapter (index) and tempbooknumber,
 * reads both back into the observable states, and refreshes the mark lookup and the first verse
 * text. Finally it scrolls the verse list to the top in a coroutine.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.text.AnnotatedString

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

internal class VerseSelectAction(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope,
    private val index: Int,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val verModel: Ref.ObjectRef<verse_viewModel>,
    private val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) : () -> Unit {
    override fun invoke() {
        incrementVariable.value = 0
        // Each value is written to preferences first and then read back, so the state holds
        // exactly what was stored.
        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)
        tts_index.value =
            utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

        try {
            // The popup is hidden only if it is currently shown, and the hide runs in the scope
            // because hideBookListPopup is suspend.
            if (bookListPopup.currentState) {
                scope.launch {  hideBookListPopup() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        counter.value = false
        verseIndex.value = 0
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, (index))
        chapernum.value =
            utils.sharedHelper.getInt(mainActivity, utils.chapternum)
        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, tempbooknumber)
        utils.booknum.value =
            utils.sharedHelper.getInt(mainActivity, utils.booknum_key)

        markbutton = marker.element.finder(
            utils.booknum.value,
            chapernum.value
        )
        // getverse is called up to twice. A null or empty verse 0 shows the no-data label instead.
        text.value =
            if (verModel.element
                    .getverse(
                        utils.booknum.value,
                        chapernum.value, 0
                    )
                    .isNullOrEmpty()
            ) AnnotatedString(mainActivity.resources.getString(R.string
                .label_No_data_found)) else AnnotatedString(
                verModel.element.getverse(
                    utils.booknum.value,
                    chapernum.value, 0
                )
            )
        (loaderforcommentry).value = true
        state.value = false


        scope.launch {
            ScrollToTopAction(pagerStateforlazycolumn.element)
        }
    }


}
