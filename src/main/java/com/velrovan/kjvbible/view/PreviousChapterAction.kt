/*
 * Moves the reader back one step when invoked as a no-argument callback. When APPTYPE is 2 the
 * step is one whole book: booknum is decremented and chapter 0 of the new book is loaded.
 * Otherwise chapernum is decremented within the current book. Each path resets the spoken-verse
 * position and the verse index and loads the first verse's text. Each path also scrolls the list
 * to the top, saves the new position in preferences, may show an interstitial ad, and refreshes
 * the mark button for the new position.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.utils.Companion.AD_KEY
import com.velrovan.kjvbible.view.utils.Companion.APPTYPE
import com.velrovan.kjvbible.view.utils.Companion.booknum
import com.velrovan.kjvbible.view.utils.Companion.booknum_key
import com.velrovan.kjvbible.view.utils.Companion.chapternum
import com.velrovan.kjvbible.view.utils.Companion.sharedHelper
import com.velrovan.kjvbible.view.utils.Companion.tts_currentverse
import com.velrovan.kjvbible.viewModel.mark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The two Ref.ObjectRef parameters are dereferenced through element on each call, so whatever they
 * hold at that moment is used.
 */
class PreviousChapterAction(
    private val toolbarOffsetHeightPx: MutableState<Int>,
    private val mainActivity: MainActivity,
    private val indexs: MutableState<Int>,
    private val text: MutableState<AnnotatedString>,
    private val verModel: verse_viewModel,
    private val showtop: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val verseIndex: MutableState<Int>,
    private val loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>>,
    private val marker: Ref.ObjectRef<mark_viewModel>,
    private val pagerStateforlazycolumn: LazyListState):()->Unit {
    override fun invoke() {
        toolbarOffsetHeightPx.value = 0

        // With APPTYPE 2 each entry counts as a book, so going back changes the book rather than
        // the chapter.
        if (APPTYPE == 2) {

        // The book number is decremented before any lookup, so the verse text, saved key and mark
        // lookup below all use the new book.
        booknum.value = booknum.value - 1
            sharedHelper.putInt(mainActivity, tts_currentverse, 0)
            // Reads back the value just stored, so indexs becomes 0.
            indexs.value = sharedHelper.getInt(mainActivity, tts_currentverse)

            // Falls back to a fixed message when the view model returns null for chapter 0, verse
            // 0 of the new book.
            text.value = AnnotatedString(verModel.getverse(booknum.value, 0, 0)
                ?: "No data Found")

            progress.value = true

            showtop.value = true

            // The scroll runs in a coroutine because scrollToItem suspends, and it does not block
            // the rest of this method.
            coroutineScope.launch {
                scrollToTopAfterBookChange(pagerStateforlazycolumn)
            }

            // The saved chapter is reset to 0 so that a later launch opens the first chapter of
            // the new book.
            sharedHelper.putInt(mainActivity, chapternum, 0)

            sharedHelper.putInt(mainActivity, booknum_key, booknum.value)


            verseIndex.value = 0

            // A stored AD_KEY of 0 means no ad time was recorded yet, so an ad is shown at once.
            // Otherwise an ad is shown only when getDuration between now and the stored time
            // reaches the integer in R.string.Intertial. Each shown ad stores the current time as
            // the new reference.
            if (sharedHelper.getLong(mainActivity, AD_KEY) == 0L) {

                interstitial(mainActivity, loadinDialogAds.element)

                sharedHelper.putLong(mainActivity, AD_KEY, Calendar.getInstance().timeInMillis)

            } else if (getDuration(
                    Calendar.getInstance().timeInMillis,
                    sharedHelper.getLong(mainActivity, AD_KEY)
                )
                >= mainActivity.getString(R.string.Intertial).toInt()
            ) {
                interstitial(mainActivity, loadinDialogAds.element)

                sharedHelper.putLong(mainActivity, AD_KEY, Calendar.getInstance().timeInMillis)

            }

            // Chapter 0 is passed here because this branch always lands on the first chapter of
            // the book.
            markbutton = marker.element.finder(booknum.value, 0)

        } else {

            // Same reset of the spoken-verse position as in the book branch, so indexs becomes 0.
            sharedHelper.putInt(mainActivity, tts_currentverse, 0)
            indexs.value = sharedHelper.getInt(mainActivity, tts_currentverse)

            // Fetches text for chapernum minus 1 before chapernum itself is decremented below. For
            // example, with chapernum 5, chapter 4 is loaded and chapernum then becomes 4.
            text.value = AnnotatedString(verModel.getverse(booknum.value, chapernum.value - 1, 0)
                ?: "No data Found")

            progress.value = true

            showtop.value = true

            coroutineScope.launch {
                scrollToTopAfterChapterChange(pagerStateforlazycolumn)
            }

            // The decrement comes after the fetch and the scroll launch, so the saved preference
            // and the mark lookup below use the new chapter.
            chapernum.value = chapernum.value - 1

            sharedHelper.putInt(mainActivity, chapternum, chapernum.value)


            verseIndex.value = 0

            // The ad throttling here matches the book branch: an ad is shown when no time is
            // stored, or when the configured interval has passed.
            if (sharedHelper.getLong(mainActivity, AD_KEY) == 0L) {

                interstitial(mainActivity, loadinDialogAds.element)

                sharedHelper.putLong(mainActivity, AD_KEY, Calendar.getInstance().timeInMillis)

            } else if (getDuration(
                    Calendar.getInstance().timeInMillis,
                    sharedHelper.getLong(mainActivity, AD_KEY)
                )
                >= mainActivity.getString(R.string.Intertial).toInt()
            ) {
                interstitial(mainActivity, loadinDialogAds.element)

                sharedHelper.putLong(mainActivity, AD_KEY, Calendar.getInstance().timeInMillis)

            }

            // The mark lookup uses the already decremented chapter.
            markbutton = marker.element.finder(booknum.value, chapernum.value)

        }
    }
}
