/*
 * Reviews the answers of the last test of a remote-quiz level. The screen reads the saved result
 * with local = false, where the group id (quizId) is the subcat. ReviewList, which the local
 * review screen uses as well, draws the score and each answer coloured by whether it matched.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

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
import com.velrovan.kjvbible.view.bibleQuiz.QuizResult
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

/** The answers given in the last test of a remote-quiz level (quizId is the group's id), against the right ones. */
@Composable
fun ReviewAnsScreen(navController: NavHostController, mainActivity: MainActivity, quizId: String, heading: String, level: String, catname: String, catid: String) {
    // Looked up by local = false, catid, the group id as subcat and the level, the same four
    // fields addRecent replaces on, so there is at most one result per level.
    val result = remember { QuizStore.recent(mainActivity, false, catid, quizId, level) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("$heading - Level $level", onBack = { navController.popBackStack() })
        ReviewList(result)
    }
}

/** Each question of a result with the answer given (green if right, red if not) and the right one. */
@Composable
internal fun ReviewList(result: QuizResult?) {
    // Both review screens pass null when no result is stored; the early return keeps the list from
    // reading a null result.
    if (result == null) {
        Text("No answers yet", Modifier.padding(20.dp), color = Color.Gray)
        return
    }
    LazyColumn(Modifier.padding(horizontal = 12.dp)) {
        // The score is the first item of the list, so it scrolls away with the answers.
        item { Text("Score: ${result.score}/${result.total}", Modifier.padding(vertical = 10.dp), fontSize = utils.text_size_18.getNonScaledSp()) }
        items(result.answers) { a ->
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(a.question, fontSize = utils.text_size_16.getNonScaledSp())
                // A blank given answer is shown as "-". The colour uses the same exact-equality
                // test that quizTestScreen counts for the score, so the green rows add up to the
                // score.
                Text("Your answer: ${a.given.ifEmpty { "-" }}", color = if (a.given == a.answer) Color(0xFF2E7D32) else Color.Red)
                Text("Right answer: ${a.answer}", color = bluer)
            }
        }
    }
}
