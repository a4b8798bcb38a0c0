/*
 * Emits nothing, just like DailyVerseEmptySlot, so any slot it fills stays blank.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.Composable

@Composable
internal fun DailyVerseSecondEmptySlot() {
}
