/*
 * Handles a tap on a verse that has text. It toggles the verse popup, records the tapped index,
 * and writes the verse location to shared states. It then refreshes the note icon colour, the tick
 * value, the verse text and the bookmark flag, querying the three view models held in the Ref
 * holders.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import kotlin.jvm.internal.Ref

class VerseSelectHandler(
	private val versevalue: Ref.ObjectRef<List<verse>>,
	private val index: Int,
	private val popUpState: MutableState<Int>,
	private val verseIndex: MutableState<Int>,
	private val noter: Ref.ObjectRef<Note_viewModel>,
	private val darkmode: MutableState<Boolean>,
	private val ticksetter: MutableState<String>,
	private val copyverse: Ref.ObjectRef<verseColorSaver_viewModel>,
	private val verseContent: MutableState<String>,
	private val bookmarkObj: Ref.ObjectRef<Bookmark_viewModel>
) : Function0<Unit> {
	override fun invoke() {
		// Out-of-range indexes and verses with null or empty content do nothing and leave every
		// state unchanged.
		if (versevalue.element.size > index) {
			val content = versevalue.element.get(index).content
			if (!content.isNullOrEmpty()) {
				// Toggle the verse popup
				if (popUpState.value == 0) {
					// popUpState doubles as a height: 0 means closed. A tap on any verse while the
					// popup is open closes it, even if a different verse is tapped.
					popUpState.value = utils.heightforcircleshapeforcolor
				} else {
					popUpState.value = 0
				}
				// The tap handler for verses without text resets this to -1.
				textClickChecker.value = index
				utils.booknum.value = (
					versevalue.element.get(index).book_num
				)
				chapernum.value = (
					versevalue.element.get(index).chapter_num
				)
				verseIndex.value = (
					versevalue.element.get(index).verse_num
				)
				// The note lookup reads book, chapter and verse back from the states written just
				// above, so those writes must stay before it.
				// Note icon is red when the verse has a note
				if (noter.element.NoteChecker(utils.booknum.value, chapernum.value, verseIndex.value)) {
					colorforNoteUpdateIcon = Color.Red
				} else {
					// Without a note, the icon takes the plain foreground colour for the current
					// mode.
					colorforNoteUpdateIcon = if (darkmode.value) Color.White else Color.Black
				}
				// Holds whatever getColor returns for this verse's book, chapter and verse
				// numbers.
				ticksetter.value = (
					copyverse.element.getColor(
						versevalue.element.get(index).book_num,
						versevalue.element.get(index).chapter_num,
						versevalue.element.get(index).verse_num
					)
				)
				verseContent.value = content
				// Set from BookmarkChecker for the same three numbers.
				bookmark_button.value = (
					bookmarkObj.element.BookmarkChecker(
						versevalue.element.get(index).book_num,
						versevalue.element.get(index).chapter_num,
						versevalue.element.get(index).verse_num
					)
				)
			}
		}
	}
}
