/*
 * Shows the levels of a quiz reached from search. It loads the quiz's group and the category that
 * holds it, both keyed by a reload counter. If either is missing, a Try Again button bumps the
 * counter to load them again. Each level row shows its question count and goes to the same test
 * route LevelScreen uses, with the found category's name and id.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.bibleQuiz.QuizStore
import com.velrovan.kjvbible.view.bibleQuiz.quizRoute

internal val searchViewTryAgainContent: @Composable RowScope.() -> Unit = {
    Text("Try Again", fontSize = utils.text_size_18.getNonScaledSp())
}

internal val searchViewItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(15.dp))
}

/** The levels of a quiz found by search (quizId is the group's id); a level starts its test. */
@Composable
fun SearchView(navController: NavHostController, mainActivity: MainActivity, quizId: String, heading: String) {
    var reload by remember { mutableStateOf(0) }
    val group = remember(reload) { QuizStore.group(mainActivity, quizId) }
    // Needed because search passes only the group's id and name, while the test route also needs
    // the category.
    val category = remember(reload) { QuizStore.categoryOf(mainActivity, quizId) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar(heading, onBack = { navController.popBackStack() })
        // A group with no levels list counts as a failure, just like a missing group or category.
        if (group?.levels == null || category == null) Button(onClick = { reload++ }, modifier = Modifier.padding(20.dp), content = searchViewTryAgainContent)
        else LazyColumn {
            // Example: a level holding 12 questions reads "12 questions" on the right of its row.
            items(group.levels) { l ->
                QuizRow("Level ${l.level}", "${l.questions.size} questions") {
                    navController.navigate(quizRoute(Screen.quiztest.route, heading, quizId, l.level, category.name, category.id))
                }
            }
            item(content = searchViewItemSpacer)
        }
    }
}
