package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.velrovan.kjvbible.Entity.roomEntity.Book

// The reading screen's shared state (Home and its pieces read these unqualified).

/** The book-list popup (Old/New Testament pager) is shown. */
val bookListPopup = MutableTransitionState(false)
/** The chapter-count popup is shown. */
val counter: MutableState<Boolean> = mutableStateOf(false)
/** The chapter shown, counted from 0. */
val chapernum: MutableState<Int> = mutableStateOf(0)
/** All books, in order; readName and biblebooks are the same list. */
var readName: List<Book> = emptyList()
var biblebooks: List<Book> = emptyList()
/** The book chosen in the book list, its title and chapter count, until a chapter is picked. */
var bookTitle = ""
var chaptercount = 0
var tempbooknumber = 0
/** The text of the chapter's first verse (set when a chapter opens). */
val text: MutableState<AnnotatedString> = mutableStateOf(AnnotatedString(""))
/** The verse picked (counted from 0) and the verse the list starts at when opened from elsewhere. */
val verseIndex: MutableState<Int> = mutableStateOf(0)
val startIndex: MutableState<Int> = mutableStateOf(-1)
/** The long-pressed verse (-1: none). */
val textClickChecker: MutableState<Int> = mutableStateOf(-1)
/** Whether the shown chapter is marked as read. */
var markbutton by mutableStateOf(false)
var markusReadRefreshStop = 0
/** Which common popup shows (utils.closeCommonPopup: none). */
val commonpopupvariable: MutableState<Int> = mutableStateOf(utils.closeCommonPopup)
val darkmode: MutableState<Boolean> = mutableStateOf(false)
/** The theme colour, "#RRGGBB". */
val theme: MutableState<String> = mutableStateOf("#3F51B5")
var objectForNavigationHelper = 0
val testmentpopuppagervalue: MutableState<Int> = mutableStateOf(0)
val progress: MutableState<Boolean> = mutableStateOf(false)
val state: MutableState<Boolean> = mutableStateOf(false)
val adchanger: MutableState<Boolean> = mutableStateOf(false)
val nextscreen: MutableState<Boolean> = mutableStateOf(false)
val loaderforcommentry: MutableState<Boolean> = mutableStateOf(false)
val incrementVariable: MutableState<Int> = mutableStateOf(0)
/** The verse text-to-speech reads. */
val tts_index: MutableState<Int> = mutableStateOf(0)
/** Verse popup state set by the verse handlers. */
var colorforNoteUpdateIcon by mutableStateOf(Color.Black)
val bookmark_button: MutableState<Boolean> = mutableStateOf(false)
val sharebottomimages: MutableState<Boolean> = mutableStateOf(false)
var verseindex = 0
/** The word typed into search. */
var word by mutableStateOf(TextFieldValue(""))
/** The settings menu of the top bar. */
val settingMenu: MutableState<Boolean> = mutableStateOf(false)
val sk: MutableState<Boolean> = mutableStateOf(false)
/** The pager of the theme-5 share sheet, one page a verse. */
val sharebottomSheetPagerState = com.google.accompanist.pager.PagerState()
