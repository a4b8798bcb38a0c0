/*
 * Click handler that selects the festivals tab by writing 0 to selectedTab.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.MutableState

class SelectFestivalTab(
    val selectedTab: MutableState<Int>,
) :()->Unit{
    override fun invoke() {
        selectedTab.value = 0
    }

}
