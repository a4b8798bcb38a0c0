/*
 * Shows the saved answers of the last test of a local-quiz level. The result is read once with
 * local = true, the category id and the difficulty. Here the parameter named subcat carries the
 * level, which is why it is passed in the level position and shown after "Level" in the title.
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
import com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz.ReviewList

/** The answers of the last test of a local-quiz level (subcat), against the right ones. */
@Composable
fun recentViewDetails(navController: NavHostController, mainActivity: MainActivity, difficult: String, category: String, catid: String, subcat: String) {
    // Argument order follows QuizStore.recent: local, catid, subcat (the difficulty) and then
    // level (the value in subcat).
    val result = remember { QuizStore.recent(mainActivity, true, catid, difficult, subcat) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("$category - $difficult - Level $subcat", onBack = { navController.popBackStack() })
        // ReviewList shows its own placeholder when no result is stored for this level.
        ReviewList(result)
    }
}
