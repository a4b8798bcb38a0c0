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
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils

/** A pinned local-quiz question with its options, answer and verse. */
@Composable
fun pinnedQuestionDetailsScreen(navController: NavHostController, mainActivity: MainActivity, category: String, qid: String) {
    // Searches every category, difficulty and level of the local quiz and takes the first question
    // whose id equals qid, so a repeated id resolves to its earliest occurrence.
    val q = remember { QuizStore.localQuestion(mainActivity, qid) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar(category, onBack = { navController.popBackStack() })
        // When the question is not found, for example if the asset cannot be read, only the top
        // bar is drawn.
        if (q != null) Column(Modifier.padding(16.dp)) {
            Text(q.question, fontSize = utils.text_size_18.getNonScaledSp())
            // Options appear in their stored order; the right one is not marked here and is shown
            // separately below.
            q.options.forEach { Text("- $it", Modifier.padding(top = 4.dp)) }
            Text("Answer: ${q.answer}", color = bluer, modifier = Modifier.padding(top = 12.dp))
            Text(q.ref, color = Color.Gray)
        }
    }
}
