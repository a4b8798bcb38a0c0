/*
 * Runs the test of one local-quiz level. It takes that level's questions from the chosen
 * difficulty and hands them to the shared QuizTest with the timer in seconds, a localquizrecent
 * route and a function that turns the given answers into a QuizResult. The result's keys match
 * those the level list and the recent-answers screen query.
 */
package com.velrovan.kjvbible.view.bibleQuiz.localQuiz.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.bibleQuiz.QuizStore
import com.velrovan.kjvbible.view.bibleQuiz.quizRoute
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.QuizTopBar
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.QuizRow
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.QuizTest
import com.velrovan.kjvbible.view.bibleQuiz.QuizResult

/** The test of a local-quiz level: each question within timer seconds, then the score. */
@Composable
fun quizTestScreen(navController: NavHostController, mainActivity: MainActivity, difficult: String, catname: String, catid: String, level: String, timer: String) {
    // An unknown difficulty or level string yields an empty question list.
    val questions = remember { QuizStore.difficulty(mainActivity, catid, difficult)?.levels?.firstOrNull { it.level == level }?.questions.orEmpty() }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("$catname - $difficult - Level $level", onBack = { navController.popBackStack() })
        // A timer that is not an integer becomes 0, so "20" gives 20 and "abc" gives 0. In the
        // result, subcat is the difficulty and heading is the category name. The score counts
        // answers whose given text exactly equals the right one, so 7 matches out of 10 answers
        // gives 7/10.
        QuizTest(navController, mainActivity, questions, catname, true, timer.toIntOrNull() ?: 0,
            quizRoute(Screen.localquizrecent.route, catname, difficult, catid, level)) { answers ->
            QuizResult(true, catid, catname, difficult, catname, level, answers.count { it.given == it.answer }, answers.size, answers)
        }
    }
}
