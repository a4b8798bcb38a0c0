/*
 * Moves the reader forward when invoked. It resets the text-to-speech verse position, loads new
 * text from verModel, scrolls the list to the top, persists the new position, and may show an
 * interstitial ad. When utils.APPTYPE is 2 it moves to the next book at chapter 0; otherwise it
 * moves to the next chapter of the current book. Ads are throttled by a timestamp stored under
 * utils.AD_KEY.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.verse_viewModel

import java.util.Calendar

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NextChapterAction(
	private val toolbarOffsetHeightPx: MutableState<Int>,
	private val mainActivity: MainActivity,
	private val indexs: MutableState<Int>,
	private val text: MutableState<AnnotatedString>,
	private val verModel: verse_viewModel,
	private val showtop: MutableState<Boolean>,
	private val coroutineScope: CoroutineScope,
	private val verseIndex: MutableState<Int>,
	private val loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>>,
	private val pagerStateforlazycolumn: LazyListState,
) : () -> Unit {
	override fun invoke() {
		// The toolbar offset is reset to zero before the content changes.
		toolbarOffsetHeightPx.value = 0
		if (utils.APPTYPE == 2 ){
			utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)

			// The value is read back from preferences, so indexs holds exactly what was stored.
			indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

			// Uses booknum + 1 because booknum itself is only incremented further down. A null
			// result shows a placeholder text.
			val str = verModel!!.getverse(utils.booknum.value + 1, 0, 0)
			text.value = if (str == null)
				AnnotatedString("No data Found")
			else
				AnnotatedString(str)
			progress.value = true

			showtop.value = true

			// scrollToItem suspends, so it runs in a launched coroutine, and the statements after
			// it do not wait for the scroll.
			coroutineScope.launch {
				pagerStateforlazycolumn.scrollToItem(0)
			}
			utils.booknum.value = utils.booknum.value + 1
			utils.sharedHelper.putInt(mainActivity, utils.chapternum, 0)
			utils.sharedHelper.putInt(mainActivity, utils.booknum_key, utils.booknum.value)
			// Chapter 0 is persisted first and then read back, so chapernum follows the stored
			// value.
			chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
			verseIndex.value = 0
			// When the stored timestamp reads 0, an ad is shown and the current time is saved.
			// Otherwise an ad is shown only once getDuration reaches the parsed R.string.Intertial
			// value; for example, with a value of 3, a duration of 2 shows nothing. parseInt
			// throws if that resource is not an integer.
			if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
				// call your Ads Method here //
				interstitial(mainActivity, loadinDialogAds.element)

				utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)




			} else {
				val duration = getDuration(
					Calendar.getInstance().timeInMillis,
					utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
				)


				if (duration >= Integer.parseInt(mainActivity.getString(R.string.Intertial))) {
					interstitial(mainActivity, loadinDialogAds.element)

					utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)


				}
			}
		} else {
			utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, 0)

			indexs.value = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse)

			// Fetches chapernum + 1 ahead of the increment below. A null or empty result becomes
			// empty text.
			val str = verModel!!.getverse(utils.booknum.value, chapernum.value + 1, 0)
			text.value = if (str.isNullOrEmpty())
				AnnotatedString("")
			else
				AnnotatedString(str)
			progress.value = true

			showtop.value = true

			coroutineScope.launch {
				pagerStateforlazycolumn.scrollToItem(0)
			}
			chapernum.value = chapernum.value + 1
			utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapernum.value)
			// The incremented chapter is saved and then re-read, so the state matches what is
			// stored.
			chapernum.value = utils.sharedHelper.getInt(mainActivity, utils.chapternum)
			verseIndex.value = 0
			if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
				// call your Ads Method here //
				interstitial(mainActivity, loadinDialogAds.element)

				utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)



			} else {
				val duration = getDuration(
					Calendar.getInstance().timeInMillis,
					utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
				)


				if (duration >= Integer.parseInt(mainActivity.getString(R.string.Intertial))) {
					interstitial(mainActivity, loadinDialogAds.element)

					utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)


				}
			}
		}
	}
}
