/*
 * Holds one composableLambdaInstance for each Bible list screen slot. They are built once, the
 * first time the object is accessed, and then shared, so every recomposition gets the same lambda
 * objects. Each integer is that lambda's group key, and false is passed as the tracked flag.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by the Bible list screen.
internal object ComposableSingletonsBibleListScreen {
    internal val lambda1 = composableLambdaInstance(1356210291, false, ::BibleListScreenLambda1)
    internal val lambda2 = composableLambdaInstance(-852891024, false, ::BibleListScreenLambda2)
    internal val spacer = composableLambdaInstance(-1984647578, false, ::BibleListScreenSpacer)
    internal val itemSpacer = composableLambdaInstance(1093960665, false, ::BibleListScreenItemSpacer)
    internal val secondSpacer = composableLambdaInstance(461742107, false, ::BibleListScreenSecondSpacer)
    /**
     * Wraps a RowScope extension, so this lambda must be invoked with a Row scope as its receiver.
     */
    internal val allLanguagesLabel = composableLambdaInstance(-1150297645, false, ::BibleListScreenAllLanguagesLabel)
    internal val emptySlot = composableLambdaInstance(1312225143, false, ::BibleListScreenEmptySlot)
}
