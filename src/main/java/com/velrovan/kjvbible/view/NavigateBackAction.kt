/*
 * Goes back one screen by popping the top entry off the navigation back stack.
 */
package com.velrovan.kjvbible.view

import androidx.navigation.NavController

class NavigateBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
