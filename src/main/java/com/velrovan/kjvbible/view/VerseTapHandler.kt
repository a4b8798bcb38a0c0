/*
 * For a verse with null or empty content while utils.APPTHEME is 5, this closes the verse popup,
 * clears the selection and publishes the verse location. It then shows the share images sheet.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.verse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class VerseTapHandler(
	private val versevalue: Ref.ObjectRef<List<verse>>,
	private val index: Int,
	private val popUpState: MutableState<Int>,
	private val verseIndex: MutableState<Int>,
	private val coroutineScope: CoroutineScope
) : Function0<Unit> {
	override fun invoke() {
		if (versevalue.element.size > index) {
			val content = versevalue.element.get(index).content
			// Verses without text open the share image pager when APPTHEME is 5
			if (content.isNullOrEmpty() &&
				utils.APPTHEME == 5
			) {
				popUpState.value = 0
				textClickChecker.value = -1
				utils.booknum.value = (
					versevalue.element.get(index).book_num
				)
				chapernum.value = (
					versevalue.element.get(index).chapter_num
				)
				verseIndex.value = (
					versevalue.element.get(index).verse_num
				)
				// scrollToPage suspends, so it runs in the scope. The sheet flag is set only after
				// the scroll returns. The verse number is used as the page index, so verse 3 opens
				// page 3.
				coroutineScope.launch {
					sharebottomSheetPagerState.scrollToPage(verseIndex.value)
					sharebottomimages.value = true
				}
			}
		}
	}
}
