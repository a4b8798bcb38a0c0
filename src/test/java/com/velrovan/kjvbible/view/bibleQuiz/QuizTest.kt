/*
 * Plays quizzes through the UI: remote and local quizzes, answer review, pinned questions, search,
 * quiz notifications and the recent-results list. Tests open the quiz home either directly through
 * the NavController or through the Settings menu. They then tap categories, topics and levels by
 * their text, and every quiz played here has three questions. Pinned and recent data are checked
 * with QuizStore calls on the activity, and the last test calls QuizStore.addRecent directly to
 * check how results of one level replace each other.
 */
package com.velrovan.kjvbible.view.bibleQuiz

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class QuizTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Compose finders wait for the UI to be idle, so no explicit waitForIdle is needed between
     * taps.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    private fun openQuizHome() = rule.runOnUiThread { rule.activity.navController.navigate(Screen.quizhome.route) }

    @Test
    fun remoteQuizRunsToItsScoreAndReview() {
        openQuizHome()
        click("Old Testament"); click("Creation"); click("Level 1")
        rule.onNodeWithText("Question 1 of 3").assertExists()
        // Three answers in order. The third, "first", is wrong, giving a score of 2/3 and a review
        // that shows "seventh" as the right answer.
        click("earth"); click("Let there be light"); click("first")
        rule.onNodeWithText("Your score: 2/3").assertExists()
        click("Review answers")
        rule.onNodeWithText("Your answer: first").assertExists()
        rule.onNodeWithText("Right answer: seventh").assertExists()
    }

    @Test
    fun backFromTheReviewShowsTheScoreAgain() {
        click("Read")
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Bible Quiz"))
        click("Bible Quiz"); click("Old Testament"); click("Creation"); click("Level 1")
        click("earth"); click("Let there be light"); click("first")
        click("Review answers")
        rule.onNodeWithText("Your answer: first").assertExists()
        // System back from the review returns to the score, not to the first question of the quiz.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Your score: 2/3").assertExists()
        rule.onNodeWithText("Question 1 of 3").assertDoesNotExist()
    }

    @Test
    fun pinnedQuestionShowsUnderPinnedAndUnpinsAfterYes() {
        openQuizHome()
        click("Old Testament"); click("Kings and Prophets"); click("Kings"); click("Level 1")
        // The pin applies to the question on screen, the first one, which the Pinned list later
        // shows.
        rule.onNodeWithContentDescription("Pin").performClick()
        click("Saul"); click("David"); click("Solomon")
        click("Back to home")
        click("Pinned")
        click("Whom did Samuel anoint as the first king of Israel?")
        rule.onNodeWithText("Answer: Saul").assertExists()
        // Pops the question detail back to the Pinned list.
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        rule.onNodeWithContentDescription("Unpin").performClick()
        // Cancel in the unpin dialog keeps the question stored.
        click("Cancel")
        assertEquals(1, QuizStore.pinned(rule.activity).size)
        rule.onNodeWithContentDescription("Unpin").performClick()
        click("Yes")
        rule.onNodeWithText("No pinned questions").assertExists()
    }

    @Test
    fun searchFindsAQuizByNameAndOpensItsLevels() {
        openQuizHome()
        click("Search")
        // The search field is the only node that accepts text, and "proph" matches the "Prophets"
        // quiz.
        rule.onNode(hasSetTextAction()).performTextInput("proph")
        click("Prophets")
        click("Level 1")
        rule.onNodeWithText("Which prophet did the ravens feed by the brook Cherith?").assertExists()
    }

    @Test
    fun aNotificationOpensItsQuiz() {
        openQuizHome()
        rule.onNodeWithContentDescription("Notifications").performClick()
        click("New quiz: Acts of the Apostles")
        click("Level 1")
        rule.onNodeWithText("On what day were they all with one accord in one place?").assertExists()
    }

    @Test
    fun localQuizAtADifficultyRunsToItsResultAndRecent() {
        openQuizHome()
        // Hard gives each question 15 seconds, shown as "15 s".
        click("People"); click("Hard"); click("Level 1")
        rule.onNodeWithText("15 s").assertExists()
        // The test clock moves 16 s, past the limit, so question 1 times out unanswered and
        // question 2 opens.
        rule.mainClock.advanceTimeBy(16_000)
        rule.onNodeWithText("Question 2 of 3").assertExists()
        click("Hannah"); click("Zebedee")
        // Only questions 2 and 3 are answered, giving 1/3, so the timed-out question counts as
        // wrong.
        rule.onNodeWithText("Your score: 1/3").assertExists()
        click("Back to home")
        click("Recent")
        // The recent entry is labelled with the name, the difficulty in brackets, and the level.
        click("People (Hard) - Level 1")
        rule.onNodeWithText("Right answer: Methuselah").assertExists()
        // The timed-out question records "-" as its answer.
        rule.onNodeWithText("Your answer: -").assertExists()
    }

    @Test
    fun aNewResultOfALevelReplacesItsOlderOne() {
        val old = QuizResult(true, "1", "People", "Easy", "People", "1", 1, 3, emptyList())
        QuizStore.addRecent(rule.activity, old)
        QuizStore.addRecent(rule.activity, old.copy(level = "2"))
        // This result has the same level as the first one but a score of 3. It replaces that entry
        // and goes first, leaving (3, "1") then (1, "2").
        QuizStore.addRecent(rule.activity, old.copy(score = 3))
        assertEquals(listOf(3 to "1", 1 to "2"), QuizStore.recents(rule.activity).map { it.score to it.level })
    }
}
