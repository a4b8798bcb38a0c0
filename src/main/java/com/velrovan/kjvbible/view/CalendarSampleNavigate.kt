/*
 * Builds navigation options for switching top-level destinations. It pops back to the graph's
 * start destination and saves the popped state. It reuses the target if it is already on top, and
 * restores any state saved for it.
 */
package com.velrovan.kjvbible.view

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.functions.Function1

internal class CalendarSampleNavigate(
    private val navController: NavHostController
): Function1<NavOptionsBuilder, Unit> {

    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(navController.graph.findStartDestination().id) {
            saveState = true
        }
        navigate.launchSingleTop = true
        navigate.restoreState = true
    }
}
