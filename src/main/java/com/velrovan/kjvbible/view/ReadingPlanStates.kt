package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Reading plans: the state of Home's plan mode (Home and its plan pieces read these unqualified).

/** The reading shown: its index among all the plan's readings, and its place in its day (from 1). */
val indexvalue: MutableState<Int> = mutableStateOf(0)
val dayTaskIncrement: MutableState<Int> = mutableStateOf(1)
/** The verse range of the reading shown, ["first", "last"] (verses from 1), highlighted on Home. */
val versesarray: MutableState<List<String>> = mutableStateOf(emptyList())
/** The day-completed popup on Home. */
val showOnedayCompletedPopup: MutableState<Boolean> = mutableStateOf(false)
/** The plan-completed popup on Home. */
val plancompleted_all_home: MutableState<Boolean> = mutableStateOf(false)
/** The plan shown in the plan description is completed. */
val plancompleted_all: MutableState<Boolean> = mutableStateOf(false)
