package com.velrovan.kjvbible.readingplans

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.plancompleted_all_home
import com.velrovan.kjvbible.view.showOnedayCompletedPopup
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A tall screen, so that the day and plan completed popups fit above Home's verses. */
@Config(qualifiers = "h900dp")
@RunWith(AndroidJUnit4::class)
class ReadingPlansTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The database and the popups' state live across tests: every plan starts unstarted. */
    @Before
    fun resetPlans() {
        BibleDatabase.getInstance(rule.activity).openHelper.writableDatabase.apply {
            execSQL("DELETE FROM readingplans_daysdetails_and_status")
            execSQL("DELETE FROM reading_bible_recent_search_plan")
        }
        showOnedayCompletedPopup.value = false
        plancompleted_all_home.value = false
    }

    private fun open(screen: Screen) {
        rule.runOnUiThread { rule.activity.navController.navigate(screen.route) }
        rule.waitForIdle()
    }

    private fun click(text: String) {
        rule.onNodeWithText(text, substring = true).performClick()
        rule.waitForIdle()
    }

    private fun shows(text: String) = rule.onNodeWithText(text, substring = true).assertExists()

    /** Taps the previous or next button of Home's day bar, which shows the text given. */
    private fun tapDayBar(shown: String, next: Boolean) {
        val bar = rule.onNodeWithText(shown, substring = true).fetchSemanticsNode().boundsInRoot
        val buttons = rule.onAllNodes(hasClickAction())
        // In the bar, from the left: the reading plans button, previous (from the 2nd reading on), next.
        val inBar = buttons.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.center.y in bar.top..bar.bottom }.sortedBy { it.value.boundsInRoot.left }
        buttons[(if (next) inBar.last() else inBar[1]).index].performClick()
        rule.waitForIdle()
    }

    private fun markAsRead() {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Mark as read"))
        click("Mark as read")
    }

    /** As a user: onboarding's "Read", Home's "Settings", the menu's "Reading plans". */
    private fun openPlansHome() {
        click("Read")
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Reading plans"))
        click("Reading plans")
    }

    private fun tap(description: String) {
        rule.onNodeWithContentDescription(description).performClick()
        rule.waitForIdle()
    }

    /** Opens the plan from its category on the plans home and starts it. */
    private fun startPlan(category: String, plan: String) {
        open(Screen.readingplanshome)
        click(category)
        click(plan)
        click("Start plan")
    }

    @Test
    fun categoryListsItsPlansAndAPlanShowsItsDescription() {
        open(Screen.readingplanshome)
        click("Gospels")
        shows("The Good Shepherd")
        rule.onNodeWithText("Psalms of comfort").assertDoesNotExist()
        click("Sermon on the Mount")
        shows("Matthew chapters 5 to 7, one chapter a day.")
        shows("Start plan")
    }

    @Test
    fun startedPlanIsAmongActivePlans() {
        open(Screen.activePlanScreen)
        shows("No active plans yet")
        startPlan("Psalms and wisdom", "Psalms of comfort")
        shows("Day 2")
        shows("Psalms 91:1-16")
        open(Screen.activePlanScreen)
        shows("Psalms of comfort")
        shows("0 of 3 readings read")
    }

    @Test
    fun readingEveryDayOnHomeCompletesThePlan() {
        startPlan("Beginnings", "Creation and the fall")
        click("Day 1")
        shows("1.In the beginning God created")
        tapDayBar("Day 1 (1 of 2)", next = true)
        shows("1.Thus the heavens and the earth were finished")
        tapDayBar("Day 1 (2 of 2)", next = false)
        shows("1.In the beginning God created")
        tapDayBar("Day 1 (1 of 2)", next = true)
        // The next button of the day's last reading marks the day read and returns to the plan.
        tapDayBar("Day 1 (2 of 2)", next = true)
        shows("Genesis 2:1-25")
        click("Day 2")
        shows("Day 2 (1 of 1)")
        shows("1.Now the serpent was more subtil")
        markAsRead()
        shows("You have completed your plan successfully")
        click("Okay")
        open(Screen.completedPlans)
        shows("Creation and the fall")
        open(Screen.activePlanScreen)
        rule.onNodeWithText("Creation and the fall").assertDoesNotExist()
    }

    @Test
    fun markingADaysLastReadingShowsTheDayCompletedPopup() {
        startPlan("Gospels", "The Good Shepherd")
        click("Day 1")
        markAsRead()
        shows("Day 1 Completed, proceed to the next day")
        rule.onNodeWithText("You have completed your plan successfully").assertDoesNotExist()
        click("Okay")
        // Back on the plan, day 1 is read and the plan is still active.
        shows("John 10:1-18")
        open(Screen.activePlanScreen)
        shows("1 of 2 readings read")
    }

    @Test
    fun searchFindsAPlanByNameAndNothingForNoMatch() {
        open(Screen.readingplansearchScreen)
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("mount")
        shows("Sermon on the Mount")
        rule.onNodeWithText("Out of Egypt").assertDoesNotExist()
        field.performTextClearance()
        field.performTextInput("Revelation")
        shows("No plans found")
        rule.onNodeWithText("Sermon on the Mount").assertDoesNotExist()
    }

    @Test
    fun markingThePlansLastReadingCompletesItWithoutOkay() {
        openPlansHome()
        click("Gospels")
        click("The Good Shepherd")
        click("Start plan")
        click("Day 1")
        markAsRead()
        click("Okay")
        click("Day 2")
        markAsRead()
        shows("You have completed your plan successfully")
        // Leaving through the day bar's plans button instead of Okay.
        tap("Reading plans")
        click("Completed plans")
        shows("The Good Shepherd")
    }

    @Test
    fun backArrowsFromAPlanReachThePlansHome() {
        openPlansHome()
        click("Gospels")
        click("The Good Shepherd")
        click("Start plan")
        click("Day 1")
        // System back on Home in plan mode returns to the plan.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        shows("John 10:1-18")
        click("Day 1")
        markAsRead()
        click("Okay")
        tap("Back")
        shows("Sermon on the Mount")
        tap("Back")
        assertEquals(Screen.readingplanshome.route, rule.activity.navController.currentDestination!!.route)
        click("Gospels")
        click("The Good Shepherd")
        click("Day 2")
        markAsRead()
        // The plan-done Okay returns to the list the plan was opened from.
        click("Okay")
        tap("Back")
        assertEquals(Screen.readingplanshome.route, rule.activity.navController.currentDestination!!.route)
    }
}
