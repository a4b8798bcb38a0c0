package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

// The state of the verse popups on the reading screen (notes, highlights, text-to-speech).

/** The note typed in the note popup. */
var note: TextFieldValue by mutableStateOf(TextFieldValue(""))
/** The message of the note alert ("Note saved", "Note updated", "Note deleted"). */
var notespopupText = ""
/** The data the note popup's save passes along (Save_Note's second argument). */
val currentdata: MutableState<Int> = mutableStateOf(0)
/** The verse popup: its height while open (utils.heightforcircleshapeforcolor), 0 when closed. */
val popUp_state: MutableState<Int> = mutableStateOf(0)
/** The highlight colour of the verse the popup is open for ("#000000": none). */
val ticksetter: MutableState<String> = mutableStateOf("")

/** A verse's highlight colour as kept in memory by the colour row. */
data class highlighterclass(val booknum: Int, val chapternum: Int, val versenum: Int, val highlightColor: String)

val listofversecolors: MutableList<highlighterclass>? = mutableListOf()

/** The text-to-speech sheet is shown. */
val chooseaudiotexttospeechsheet: MutableState<Boolean> = mutableStateOf(false)
/** The note alert's Dismiss button closes the common popup. */
val DismissButtonOnClick: () -> Unit = CloseCommonPopupClick
