/*
 * Shows one pinned remote-quiz question. The question text arrives as heading. The answer and
 * verse reference come from the pinned list stored on the device, looked up by quizId.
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
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

/** A pinned remote-quiz question (heading is its text) with its answer and verse. */
@Composable
fun PinnedQuesDesc(navController: NavHostController, mainActivity: MainActivity, quizId: String, heading: String) {
    // Takes the first pinned entry whose qid equals quizId; null when the question has since been
    // unpinned.
    val pinned = remember { QuizStore.pinned(mainActivity).firstOrNull { it.qid == quizId } }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("Pinned question", onBack = { navController.popBackStack() })
        Column(Modifier.padding(16.dp)) {
            // The heading is drawn even without a pinned entry, so an unpinned question still
            // shows its text.
            Text(heading, fontSize = utils.text_size_18.getNonScaledSp())
            // Answer and reference appear only while the question remains pinned.
            if (pinned != null) {
                Text("Answer: ${pinned.answer}", color = bluer, modifier = Modifier.padding(top = 12.dp))
                Text(pinned.ref, color = Color.Gray)
            }
        }
    }
}
