/*
 * Callback that pops the top destination off the given navigation controller's back stack.
 */
package com.velrovan.kjvbible.view

import androidx.navigation.NavHostController


class PopBackStackAction(private val navController: NavHostController):Function0<Unit>{
    override fun invoke() {

        navController.popBackStack()
    }
}
