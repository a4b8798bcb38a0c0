/*
 * Lists the finished tests that QuizStore keeps, each row showing a name, its level and the score
 * as score/total. Local results are named by category and sub-category and reopen through the
 * local-recent route. Remote results use their heading and open the review route.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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

internal val homeRecentItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(70.dp))
}

/** The recent tab of the quiz home: each finished test with its score; it opens the answers given. */
@Composable
fun Home_recent_content(navController: NavHostController, mainActivity: MainActivity) {
    // Read once per entry into composition, so a test finished later appears only after the tab is
    // composed again.
    val recents = remember { QuizStore.recents(mainActivity) }
    LazyColumn {
        if (recents.isEmpty()) item { Text("No recent quizzes", Modifier.padding(20.dp), color = Color.Gray) }
        items(recents) { r ->
            val name = if (r.local) "${r.catname} (${r.subcat})" else r.heading
            QuizRow("$name - Level ${r.level}", "${r.score}/${r.total}") {
                // Local and remote routes take their arguments in different orders; each must
                // match its own destination.
                navController.navigate(
                    if (r.local) quizRoute(Screen.localquizrecent.route, r.catname, r.subcat, r.catid, r.level)
                    else quizRoute(Screen.quizreview.route, r.heading, r.subcat, r.level, r.catname, r.catid)
                )
            }
        }
        item(content = homeRecentItemSpacer)
    }
}
