/*
 * Click handler that selects the notes tab by writing 1 to selectedTab.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

class SelectNotesTab(
    val selectedTab: MutableState<Int>,
):()->Unit {
    override fun invoke() {
        selectedTab.value = 1
    }
}
