/*
 * Navigation destination body for the calendar screen. When the nav host invokes it with the
 * destination's scope, back-stack entry and composer, it records the calendar route and back
 * condition in utils and clears the calendar app-info flag. It then composes sample_calendar with
 * the activity and controller captured at construction.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.calendarScreen.sample_calendar
import com.velrovan.kjvbible.view.calendarScreen.setCalendarAppinfocall
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class CalendarScreenRoute (private val mainActivity: MainActivity, private val navController: NavHostController): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        // These utils writes run on every invocation, including recompositions, so the stored
        // values match this screen while it is shown.
        utils.setReadingplanScreenHandler(Screen.CalendarScreen.route)
        utils.setScreenBackCondition("CalendarScreen")
        // setCalendarAppinfocall is reset to false on every invocation, before the calendar is
        // composed.
        setCalendarAppinfocall(false)
        sample_calendar(mainActivity,navController,composer,72)
    }
}
