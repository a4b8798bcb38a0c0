/*
 * Runs a quiz test and shows its score. TestScreen picks the questions of one level of a remote
 * group and hands them to QuizTest, together with no timer, the review route, and a builder that
 * turns the answers into a result. QuizTest keeps the answers given so far, and their count is the
 * index of the current question, so each answer appends one entry and moves on. When the count
 * reaches the number of questions, it builds the result once, stores it as recent, and shows the
 * score with buttons for the review, the quiz home and the levels.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.bibleQuiz.QuizStore
import com.velrovan.kjvbible.view.bibleQuiz.quizRoute
import androidx.activity.compose.BackHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.delay
import com.velrovan.kjvbible.view.bibleQuiz.GivenAnswer
import com.velrovan.kjvbible.view.bibleQuiz.QuizQuestion
import com.velrovan.kjvbible.view.bibleQuiz.QuizResult

internal val testScreenBackToHomeContent: @Composable RowScope.() -> Unit = {
    Text("Back to home", color = Color.Black, fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

internal val testScreenBackToLevelsContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.back_levels), color = Color.White, fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

/** The test of a remote-quiz level: every question in turn, then the score. */
@Composable
fun TestScreen(navController: NavHostController, mainActivity: MainActivity, heading: String, sub_cat: String, level: String, cat_name: String, cat_id: String) {
    // Empty when the group, the level or its questions are missing; QuizTest then goes straight to
    // a score of 0/0.
    val questions = remember { QuizStore.group(mainActivity, sub_cat)?.levels?.firstOrNull { it.level == level }?.questions.orEmpty() }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("$heading - Level $level", onBack = { navController.popBackStack() })
        // A timer of 0 turns the countdown off, and the heading is what a pin records as the
        // category. The score counts answers equal to the right one: 10 answers with 7 matches
        // give 7/10.
        QuizTest(navController, mainActivity, questions, heading, false, 0,
            quizRoute(Screen.quizreview.route, heading, sub_cat, level, cat_name, cat_id)) { answers ->
            QuizResult(false, cat_id, cat_name, sub_cat, heading, level, answers.count { it.given == it.answer }, answers.size, answers)
        }
    }
}

/**
 * Asks the questions one by one (each within [timer] seconds when it is above 0; an unanswered one
 * counts wrong), keeps the result as the recent one and shows the score with its ways on.
 */
@Composable
internal fun QuizTest(
    navController: NavHostController, mainActivity: MainActivity, questions: List<QuizQuestion>, category: String,
    local: Boolean, timer: Int, reviewRoute: String, result: (List<GivenAnswer>) -> QuizResult,
) {
    // Saveable: the answers outlive the review opened on top, so back from it shows the score again.
    var answers by rememberSaveable { mutableStateOf(listOf<GivenAnswer>()) }
    var leave by remember { mutableStateOf(false) }
    // Derived, never stored, so the answers and the index cannot drift apart.
    val index = answers.size
    if (index >= questions.size) {
        // With no key this runs once while the branch stays composed, so recompositions reuse the
        // same result and do not store it again.
        val done = remember { result(answers).also { QuizStore.addRecent(mainActivity, it) } }
        Column(Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            Text("Your score: ${done.score}/${done.total}", fontSize = utils.text_size_18.getNonScaledSp(), fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(20.dp))
            Button(onClick = { navController.navigate(reviewRoute) }, colors = ButtonDefaults.buttonColors(backgroundColor = bluer)) {
                Text("Review answers", color = Color.White)
            }
            // Pops back to the quiz home and keeps the home itself on the stack.
            Button(onClick = { navController.popBackStack(Screen.quizhome.route, false) }, colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                content = testScreenBackToHomeContent)
            // Pops only this test, going back to the level list it came from.
            Button(onClick = { navController.popBackStack() }, colors = ButtonDefaults.buttonColors(backgroundColor = bluer), content = testScreenBackToLevelsContent)
        }
        // Returns before the BackHandler below, so on the score view system back pops normally
        // with no leave dialog.
        return
    }
    BackHandler { leave = true }
    val q = questions[index]
    // Appending is what advances the test: the next composition sees the index plus one.
    fun answer(given: String) { answers = answers + GivenAnswer(q.id, q.question, given, q.answer) }
    // Keyed by index, so each question starts from the full timer.
    var left by remember(index) { mutableStateOf(timer) }
    // Keyed by index: answering early changes the index, which cancels this loop before it can add
    // a blank answer. Example: with a timer of 30 the count drops by one each second, and at 0 a
    // blank answer is recorded.
    if (timer > 0) LaunchedEffect(index) {
        while (left > 0) { delay(1000); left-- }
        answer("")
    }
    // Read from the store once per question; after that, each tap only flips this local flag.
    var pinned by remember(index) { mutableStateOf(QuizStore.isPinned(mainActivity, q.id)) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text("Question ${index + 1} of ${questions.size}", color = Color.Gray, modifier = Modifier.weight(1f))
            if (timer > 0) Text("$left s", color = bluer)
            IconButton(onClick = { QuizStore.togglePin(mainActivity, q, category, local); pinned = !pinned }) {
                Icon(painterResource(R.drawable.pin), contentDescription = if (pinned) "Unpin" else "Pin", tint = if (pinned) bluer else Color.Gray)
            }
        }
        Text(q.question, fontSize = utils.text_size_18.getNonScaledSp(), modifier = Modifier.padding(vertical = 12.dp))
        q.options.forEach { o -> OutlinedButton(onClick = { answer(o) }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Text(o) } }
    }
    // Back during a question opens the leave dialog; dismissing it clears the flag.
    if (leave) Test_screen_extra(navController) { leave = false }
}
