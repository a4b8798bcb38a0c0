/*
 * Holds the daily verse screen's slot lambdas, created once on first access and then reused. The
 * two background entries draw the same way, and both empty slots emit nothing.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by the daily verse screen.
internal object ComposableSingletonsDailyVerse {
    internal val dismissLabel = composableLambdaInstance(1972898951, false, ::DailyVerseDismissLabel)
    internal val background = composableLambdaInstance(1258912817, false, ::DailyVerseBackground)
    internal val emptySlot = composableLambdaInstance(-2102125099, false, ::DailyVerseEmptySlot)
    internal val secondBackground = composableLambdaInstance(1310364433, false, ::DailyVerseSecondBackground)
    internal val secondEmptySlot = composableLambdaInstance(1186940397, false, ::DailyVerseSecondEmptySlot)
}
