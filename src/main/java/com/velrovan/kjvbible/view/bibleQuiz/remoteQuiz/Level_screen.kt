/*
 * Shows the levels of one remote group, looked up by subcat_id and keyed by a reload counter so
 * that Try Again runs the lookup again. Each row shows the score of the last stored result for
 * that level. Tapping a row navigates to the test route with the heading, the ids, the level and
 * the category.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.bibleQuiz.QuizStore
import com.velrovan.kjvbible.view.bibleQuiz.quizRoute

internal val levelScreenTryAgainContent: @Composable RowScope.() -> Unit = {
    Text("Try Again", fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

/** The levels of a remote quiz, each with the score of its last test; a level starts its test. */
@Composable
fun LevelScreen(navController: NavHostController, mainActivity: MainActivity, heading: String, subcat_id: String, catname: String, catid: String) {
    var reload by remember { mutableStateOf(0) }
    val group = remember(reload) { QuizStore.group(mainActivity, subcat_id) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar(heading, onBack = { navController.popBackStack() })
        // Covers both a failed lookup and a group without levels; either way only the retry button
        // is shown.
        if (group?.levels == null) Button(onClick = { reload++ }, modifier = Modifier.padding(20.dp), content = levelScreenTryAgainContent)
        else LazyColumn {
            items(group.levels) { l ->
                val last = QuizStore.recent(mainActivity, false, catid, subcat_id, l.level)
                // Example: a last result of 7 right out of 10 shows "7/10"; with no result the
                // detail is empty.
                QuizRow("Level ${l.level}", last?.let { "${it.score}/${it.total}" } ?: "") {
                    navController.navigate(quizRoute(Screen.quiztest.route, heading, subcat_id, l.level, catname, catid))
                }
            }
        }
    }
}
