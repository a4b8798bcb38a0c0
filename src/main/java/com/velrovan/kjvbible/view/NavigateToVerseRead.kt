package com.velrovan.kjvbible.view

import androidx.navigation.NavController

internal class NavigateToVerseRead(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // Clears plancompleted_all after returning to the screen the plan was opened from.
        navController.popBackStack()
        plancompleted_all.value = false
    }
}
