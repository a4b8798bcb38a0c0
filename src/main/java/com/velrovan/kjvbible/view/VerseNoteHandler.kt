/*
 * A no-argument callback that writes the location of the verse at index into shared book, chapter
 * and verse states, then opens the add-notes popup.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.Entity.roomEntity.verse
import kotlin.jvm.internal.Ref

class VerseNoteHandler(
	private val versevalue: Ref.ObjectRef<List<verse>>,
	private val index: Int,
	private val verseIndex: MutableState<Int>
) : Function0<Unit> {
	override fun invoke() {
		// An index outside the list throws IndexOutOfBoundsException, since no size check is made
		// here.
		utils.booknum.value = versevalue.element.get(index).book_num
		chapernum.value = versevalue.element.get(index).chapter_num
		verseIndex.value = versevalue.element.get(index).verse_num
		commonpopupvariable.value = utils.AddNotesPopup
	}
}
