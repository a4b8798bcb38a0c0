package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.lazy.LazyListState

// Reading plans: which plan, day and category the plan screens and Home's plan mode show.

/** The plan opened in the plan description and read on Home. */
var planId = ""
/** The plan's day read on Home (from 1). */
var currentday = 1
/** The category whose plans plansbycategory lists. */
var categoryId = ""
/** 0: the plans home list starts again at its top; otherwise it keeps its place. */
var readingplanhomescreenLazyListStatereinitialize = 0
internal var readingplanhomescreenLazyListState = LazyListState()
