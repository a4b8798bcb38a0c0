/*
 * Shows the levels of one local-quiz difficulty and starts the test of the chosen level. The
 * difficulty is looked up once by category id and difficulty name (catTitle). Each row shows the
 * last score saved for that level. A tap navigates to the localquiztest route, passing the
 * difficulty's timer along.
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

/** The levels of a local-quiz category at a difficulty (catTitle), each with its last score. */
@Composable
fun LocalQuizLevelScreen(mainActivity: MainActivity, navController: NavHostController, catid: String, category: String, catTitle: String) {
    // Null when the category or the difficulty name is not in the local quiz.
    val difficulty = remember { QuizStore.difficulty(mainActivity, catid, catTitle) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("$category - $catTitle", onBack = { navController.popBackStack() })
        LazyColumn {
            // A null difficulty gives no rows, so the difficulty!! in the click handler below is
            // only ever reached when difficulty is non-null.
            items(difficulty?.levels.orEmpty()) { l ->
                val last = QuizStore.recent(mainActivity, true, catid, catTitle, l.level)
                // The lookup uses local = true and the difficulty as subcat, the same keys
                // quizTestScreen puts in its QuizResult; a saved 7 of 10 shows "7/10", and no
                // result shows an empty subtitle.
                QuizRow("Level ${l.level}", last?.let { "${it.score}/${it.total}" } ?: "") {
                    navController.navigate(quizRoute(Screen.localquiztest.route, category, catTitle, catid, l.level, difficulty!!.timer))
                }
            }
        }
    }
}
