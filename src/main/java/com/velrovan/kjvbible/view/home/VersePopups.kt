/*
 * Draws the reading screen's overlays inside its Box, driven by shared global state as well as by
 * its parameters. A top card appears for the tapped verse when popUp_state is non-zero and
 * textClickChecker holds a valid index. A branch is drawn for whichever common popup
 * commonpopupvariable names, and a bottom read-aloud sheet shows while
 * chooseaudiotexttospeechsheet is true. The card's buttons write back into that same state: close
 * resets textClickChecker, and read-aloud stores the start verse and opens the sheet. The sheet
 * owns its own TextToSpeech engine and queues the chapter's verses with their list indices as
 * utterance IDs, so its listener can move tts_index and the saved verse as each one starts.
 */
package com.velrovan.kjvbible.view.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material.icons.filled.CompareArrows
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity
import com.velrovan.kjvbible.Entity.roomEntity.verse
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.AlertDialogContent
import com.velrovan.kjvbible.view.CloseCommonPopupClick
import com.velrovan.kjvbible.view.HomeLazyScrollViewReloadAction
import com.velrovan.kjvbible.view.NotePopupContent
import com.velrovan.kjvbible.view.NoteClearClick
import com.velrovan.kjvbible.view.ShareText
import com.velrovan.kjvbible.view.TogglePopUpState
import com.velrovan.kjvbible.view.TopPopupViewItems
import com.velrovan.kjvbible.view.VerseAddNoteAction
import com.velrovan.kjvbible.view.bookmark_button
import com.velrovan.kjvbible.view.chapernum
import com.velrovan.kjvbible.view.chooseaudiotexttospeechsheet
import com.velrovan.kjvbible.view.colorforNoteUpdateIcon
import com.velrovan.kjvbible.view.commonpopupvariable
import com.velrovan.kjvbible.view.darkmode
import com.velrovan.kjvbible.view.hide_audio_textto_speechsheet
import com.velrovan.kjvbible.view.note
import com.velrovan.kjvbible.view.popUp_state
import com.velrovan.kjvbible.view.readName
import com.velrovan.kjvbible.view.textClickChecker
import com.velrovan.kjvbible.view.texttospeech.VisibilityIconButton
import com.velrovan.kjvbible.view.tts_index
import com.velrovan.kjvbible.view.ref
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.verseIndex
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.Note_viewModel
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


/**
 * The reading screen's verse popups over the verse list: the verse popup of a tapped verse (its
 * highlight colours, note, bookmark, copy, share and read-aloud), the common popups (the note popup,
 * the note alert, the chapter marked read or unread) and the text-to-speech sheet.
 */
@Composable
internal fun BoxScope.VersePopups(
    mainActivity: MainActivity, verses: List<verse>, vm: BibleViewModel, verModel: verse_viewModel, noter: Note_viewModel,
    bookmarks: Bookmark_viewModel, vercolorChanger: verseColorSaver_viewModel, verseContent: MutableState<String>,
    fonterFamily: MutableState<FontFamily>, statuebarColor: Int, coroutineScope: CoroutineScope,
    pagerStateforlazycolumn: LazyListState, toolbarOffsetHeightPx: MutableState<Int>
) {
    // The card shows only when selected indexes into verses, which is what lets every button below
    // use verses[selected] directly; for example, -1 or an index from a longer chapter hides the
    // card.
    val selected = textClickChecker.value
    if (popUp_state.value != 0 && selected in verses.indices) {
        Card(Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(8.dp), elevation = 10.dp) {
            Column {
                // The row gets as many items as there are highlight colours;
                // utils.color_popup_highlight must be set before this popup opens, or the !!
                // throws.
                LazyRow(content = TopPopupViewItems(utils.color_popup_highlight!!.size, utils.booknum.value, chapernum.value, verseIndex.value, vercolorChanger, mainActivity))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    IconButton(onClick = VerseAddNoteAction(verses, selected, bookmarks, verseIndex, verseContent, verModel)) {
                        Icon(painterResource(R.drawable.notes), contentDescription = "note", tint = colorforNoteUpdateIcon)
                    }
                    IconButton(onClick = { toggleBookmark(bookmarks, verses[selected]) }) {
                        // The icon and tint follow bookmark_button, which toggleBookmark re-reads
                        // from the bookmark store after each change.
                        Icon(if (bookmark_button.value) Icons.Default.Bookmark else Icons.Default.BookmarkBorder,
                            contentDescription = if (bookmark_button.value) "bookmarked" else "bookmark",
                            tint = if (bookmark_button.value) Color.Red else Color.Black)
                    }
                    IconButton(onClick = { copyVerse(mainActivity, vm, verses[selected]) }) {
                        Icon(Icons.Default.ContentCopy, contentDescription = "copy")
                    }
                    // Shares the same "Book c:v" plus text string that copyVerse puts on the
                    // clipboard.
                    IconButton(onClick = { ShareText(mainActivity, verseText(vm, verses[selected]), mainActivity) }) {
                        Icon(Icons.Default.Share, contentDescription = "share")
                    }
                    // Read-aloud records the tapped verse both in tts_index and under
                    // utils.tts_currentverse, because the sheet's play button starts from the
                    // saved value, not from tts_index.
                    IconButton(onClick = {
                        tts_index.value = selected
                        utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, selected)
                        chooseaudiotexttospeechsheet.value = true
                    }) {
                        Icon(Icons.Default.VolumeUp, contentDescription = "read aloud")
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // The verse's commentary (its verse number as printed) and the verse in each version.
                    IconButton(onClick = { verses[selected].let { mainActivity.navController.navigate(Screen.commentview.route + "/${it.book_num}/${it.chapter_num}/${it.verse_num + 1}") } }) {
                        Icon(Icons.Default.Comment, contentDescription = "commentary")
                    }
                    // The compare route carries no arguments, so the zero-based verse is handed
                    // over through the shared verseIndex before navigating.
                    IconButton(onClick = { verseIndex.value = verses[selected].verse_num; mainActivity.navController.navigate(Screen.versecompare.route) }) {
                        Icon(Icons.Default.CompareArrows, contentDescription = "compare")
                    }
                    // This route orders its parts verse/book/chapter and passes verse_num
                    // zero-based, unlike the commentary route above. For the first verse of
                    // chapter 3 of book 0 it ends in /0/0/2.
                    IconButton(onClick = { verses[selected].let { mainActivity.navController.navigate("${Screen.quotesImage.route}/${it.verse_num}/${it.book_num}/${it.chapter_num}") } }) {
                        Icon(Icons.Default.Image, contentDescription = "verse image")
                    }
                    // Setting textClickChecker to -1 puts it outside verses.indices, so the card's
                    // guard fails whatever popUp_state is left at.
                    IconButton(onClick = { TogglePopUpState(); textClickChecker.value = -1 }) {
                        Icon(Icons.Default.Close, contentDescription = "close")
                    }
                }
            }
        }
    }

    // Values with no branch here, such as utils.verseCopiedPopup set by copyVerse, draw nothing
    // from this when.
    when (commonpopupvariable.value) {
        // While this popup is open, the shared note is reloaded only when book, chapter or verse
        // changes, so recomposing while typing does not overwrite the text.
        utils.AddNotesPopup -> {
            // Back drops the typed text and closes the note popup.
            BackHandler(onBack = NoteClearClick)
            // The field opens with this verse's saved note, or empty.
            remember(utils.booknum.value, chapernum.value, verseIndex.value) { note = TextFieldValue(noter.getNote(utils.booknum.value, chapernum.value, verseIndex.value)) }
            // matchParentSize makes the dim layer cover the verse Box without changing that Box's
            // size, and it centres the note card over it.
            Box(Modifier.matchParentSize().background(Color(0x66000000)), contentAlignment = Alignment.Center) {
                Card(Modifier.padding(16.dp)) {
                    // NotePopupContent returns a composable lambda, which the trailing () calls in
                    // place inside the card.
                    NotePopupContent(ref(vm), verseIndex, fonterFamily, statuebarColor, ref(noter), mainActivity, verseContent, darkmode)()
                }
            }
        }
        utils.noteUpdate -> Dialog(onDismissRequest = CloseCommonPopupClick) { AlertDialogContent(mainActivity, statuebarColor) }
        // One dialog serves both states; the text, and whether Next appears, depend on which of
        // the two values is set.
        utils.markAsReadPopup, utils.markAsUnreadPopup -> Dialog(onDismissRequest = CloseCommonPopupClick) {
            Card {
                Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    val read = commonpopupvariable.value == utils.markAsReadPopup
                    Text(mainActivity.getString(if (read) R.string.chapter_marked_read else R.string.chapter_marked_unread))
                    // Zero-based index of the book's last chapter. chapter_count 50 gives 49, and
                    // a book missing from readName falls back to count 1, giving 0.
                    val lastChapter = (readName.firstOrNull { it.book_num == utils.booknum.value }?.chapter_count ?: 1) - 1
                    // Next is offered only after marking read and before the last chapter. With
                    // lastChapter 49, chapter 48 shows it and chapter 49 does not.
                    if (read && chapernum.value < lastChapter) {
                        Button(onClick = HomeLazyScrollViewReloadAction(coroutineScope, mainActivity, pagerStateforlazycolumn, toolbarOffsetHeightPx),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(statuebarColor))) {
                            Text(mainActivity.getString(R.string.next_chapter), color = Color.White)
                        }
                    }
                    Text(mainActivity.getString(R.string.dismiss), Modifier.padding(10.dp).clickable(onClick = CloseCommonPopupClick))
                }
            }
        }
    }

    if (chooseaudiotexttospeechsheet.value) {
        TextToSpeechSheet(mainActivity, verses, coroutineScope)
    }
}

/** The verse popup's bookmark: adds the verse to the bookmarks, or removes it when it is there. */
private fun toggleBookmark(bookmarks: Bookmark_viewModel, v: verse) {
    // Deletes when the verse is already bookmarked, otherwise inserts a new BookmarkEntity with 0
    // as its first field.
    if (bookmarks.BookmarkChecker(v.book_num, v.chapter_num, v.verse_num)) bookmarks.deleteBookmark(v.book_num, v.chapter_num, v.verse_num)
    else bookmarks.insertBookmark(BookmarkEntity(0, v.book_num, v.chapter_num, v.verse_num))
    // The button state is read back from the store rather than negated, so it shows what the store
    // reports after the change.
    bookmark_button.value = bookmarks.BookmarkChecker(v.book_num, v.chapter_num, v.verse_num)
}

/** "Genesis 1:3" and the verse text, as copied and shared. */
private fun verseText(vm: BibleViewModel, v: verse) =
    "${vm.getBookname(v.book_num).trim()} ${v.chapter_num + 1}:${v.verse_num + 1}\n${v.content}"

/**
 * Copies the verse under the clip label "verse" and then sets commonpopupvariable to
 * utils.verseCopiedPopup.
 */
private fun copyVerse(mainActivity: MainActivity, vm: BibleViewModel, v: verse) {
    // The clipboard service is fetched from the activity and cast, so this runs on a caller
    // holding a live MainActivity.
    val clipboard = mainActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("verse", verseText(vm, v)))
    commonpopupvariable.value = utils.verseCopiedPopup
}


/**
 * The text-to-speech sheet: reads the chapter aloud from the verse tts_index (kept under
 * utils.tts_currentverse) with Android's TextToSpeech; the eye shows or hides the verse being read.
 */
@Composable
private fun BoxScope.TextToSpeechSheet(mainActivity: MainActivity, verses: List<verse>, coroutineScope: CoroutineScope) {
    // The eye starts open, so the verse being read is shown under the controls until toggled.
    val showVerse = remember { mutableStateOf(true) }
    // Tracks only whether this sheet started speaking; it drives the play/stop icon and what the
    // next tap does.
    val speaking = remember { mutableStateOf(false) }
    // The engine is remembered so recompositions reuse it; it lives until the sheet leaves
    // composition, where onDispose stops and shuts it down.
    val tts = remember { TextToSpeech(mainActivity) {} }
    // Keyed on the remembered engine, so the listener is set once per sheet and torn down with it.
    DisposableEffect(tts) {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            // Utterance IDs are verse indices (see speak below). onStart runs off the main thread,
            // so the state writes hop to the UI thread, and saving the index makes the next play
            // resume from the verse last started.
            override fun onStart(utteranceId: String) = mainActivity.runOnUiThread {
                tts_index.value = utteranceId.toInt()
                utils.sharedHelper.putInt(mainActivity, utils.tts_currentverse, tts_index.value)
            }
            override fun onDone(utteranceId: String) {
                // Only the last verse's completion resets the icon; with 31 verses that is ID
                // "30", and earlier verses finishing change nothing.
                if (utteranceId.toInt() == verses.size - 1) mainActivity.runOnUiThread { speaking.value = false }
            }
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) = Unit
        })
        onDispose { tts.stop(); tts.shutdown() }
    }
    Card(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), elevation = 12.dp) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(mainActivity.getString(R.string.read_aloud), Modifier.weight(1f))
                IconButton(onClick = {
                    if (speaking.value) {
                        tts.stop()
                    } else {
                        // Clamps the saved start into 0..size-1. With 31 verses, a saved 40
                        // becomes 30; an empty list gives the range 0..0, and the loop below then
                        // speaks nothing.
                        val start = utils.sharedHelper.getInt(mainActivity, utils.tts_currentverse).coerceIn(0, (verses.size - 1).coerceAtLeast(0))
                        for (i in start until verses.size) {
                            // The first verse flushes anything still queued and the rest are
                            // appended, each tagged with its index as a string; a null content is
                            // spoken as an empty string.
                            tts.speak(verses[i].content ?: "", if (i == start) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD, null, i.toString())
                        }
                    }
                    speaking.value = !speaking.value
                }) {
                    Icon(if (speaking.value) Icons.Default.Stop else Icons.Default.PlayArrow, contentDescription = if (speaking.value) "stop" else "play")
                }
                VisibilityIconButton(showVerse)
                // Closing stops speech before the sheet is hidden; the hide runs in the given
                // coroutine scope.
                IconButton(onClick = { tts.stop(); coroutineScope.launch { hide_audio_textto_speechsheet() } }) {
                    Icon(Icons.Default.Close, contentDescription = "close read aloud")
                }
            }
            // The guard keeps a stale tts_index from a longer chapter from indexing past verses;
            // the number is shown from 1, so index 4 prints "5.".
            if (showVerse.value && tts_index.value in verses.indices) {
                Text("${tts_index.value + 1}.${verses[tts_index.value].content}")
            }
        }
    }
}
