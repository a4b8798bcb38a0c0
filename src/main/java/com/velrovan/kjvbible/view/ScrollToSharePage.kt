/*
 * Scrolls sharebottomSheetPagerState to verseIndex's page, then sets sharebottomimages true.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

internal suspend fun scrollToSharePage(verseIndex: MutableState<Int>) {
    sharebottomSheetPagerState.scrollToPage(verseIndex.value)
    sharebottomimages.value = true
}
