package com.velrovan.kjvbible.view

import androidx.navigation.NavController

internal class NavigateToVerseRead(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Clears plancompleted_all after requesting navigation to the verse-read route.
        navController.navigate(utils.versereadscreenvalue)
        plancompleted_all.value = false
    }
}
