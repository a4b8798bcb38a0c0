/*
 * Lists the difficulties of one local-quiz category and opens the level list of the chosen one.
 * The list is read from QuizStore.local once, when the screen enters composition. Each row shows a
 * difficulty's name and its timer. A tap builds a localquizlevel route from the category name, the
 * category id and the difficulty name.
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

/** The difficulties of a local-quiz category; one opens its levels. */
@Composable
fun DifficultSelect(mainActivity: MainActivity, navController: NavHostController, catname: String, catid: String) {
    // The remember has no key, so the list stays fixed while this screen is composed; orEmpty
    // turns an unknown catid or an unreadable asset into an empty list, which draws no rows.
    val difficulties = remember { QuizStore.local(mainActivity)?.categories?.firstOrNull { it.id == catid }?.difficulties.orEmpty() }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar(catname, onBack = { navController.popBackStack() })
        Text("Choose a difficulty", Modifier.padding(12.dp), color = Color.Gray)
        LazyColumn {
            // quizRoute encodes each argument, so a difficulty named "Very Hard" travels as
            // Very%20Hard and stays one path segment.
            items(difficulties) { d ->
                QuizRow(d.name, "${d.timer} s a question") { navController.navigate(quizRoute(Screen.localquizlevel.route, catname, catid, d.name)) }
            }
        }
    }
}
