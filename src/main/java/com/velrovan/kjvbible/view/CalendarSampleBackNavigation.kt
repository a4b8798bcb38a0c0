/*
 * Back action for the calendar sample screen. It picks a route from the shared utils.APPTHEME and
 * utils.screenBackHandler values, so those must be set before it is invoked. Theme 2 depends on
 * the handler text, theme 4 always opens the hamburger menu, and any other theme goes home.
 */
package com.velrovan.kjvbible.view

import androidx.navigation.NavHostController
import com.velrovan.kjvbible.navigation.Screen

internal class CalendarSampleBackNavigation(
    private val navController: NavHostController
): Function0<Unit> {

    override fun invoke(): Unit {
        if(utils.APPTHEME == 2) {
            if (utils.screenBackHandler == "Menu") {
                navController.navigate(Screen.menu.route)
            } else {
                // The home route takes four trailing segments, and this call fills each one with
                // the literal text shown.
                navController.navigate("${Screen.home.route}/null /null /null /null")
            }
        } else if (utils.APPTHEME == 4) {
            navController.navigate(Screen.hambarMenuScreen.route)
        } else {
            navController.navigate("${Screen.home.route}/null /null /null /null")
        }
    }
}
