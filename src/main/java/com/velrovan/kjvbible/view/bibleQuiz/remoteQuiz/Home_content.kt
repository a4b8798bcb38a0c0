/*
 * Holds the top bar and list row that the quiz screens share, and the quizzes tab of the quiz
 * home. The tab loads the remote and the local quiz stores, both keyed by a reload counter. If
 * either comes back null, it shows only a Try Again button that bumps the counter. Otherwise it
 * lists the remote categories, then a heading, then the local categories. Each row navigates with
 * the category's name and id, to the group route for remote categories or the local-difficulty
 * route for local ones.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.bibleQuiz.QuizStore
import com.velrovan.kjvbible.view.bibleQuiz.quizRoute

internal val homeContentBackIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null, tint = Color.White)
}

internal val homeContentTryAgainContent: @Composable RowScope.() -> Unit = {
    Text("Try Again", fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

/** The quiz screens' top bar: a back arrow, the title and the actions. */
@Composable
internal fun QuizTopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(backgroundColor = bluer) {
        IconButton(onClick = onBack, content = homeContentBackIcon)
        // Weight 1 lets the title take the space that is left, which pushes the actions to the
        // right edge.
        Text(title, color = Color.White, fontSize = utils.text_size_18.getNonScaledSp(), modifier = Modifier.weight(1f))
        actions()
    }
}

/** A plain list row that opens something. */
@Composable
internal fun QuizRow(text: String, detail: String = "", onClick: () -> Unit) {
    // clickable comes after padding, so the outer margin of 10 by 4 dp around the card does not
    // react to taps.
    Card(Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp).clickable(onClick = onClick), elevation = 2.dp) {
        Row(Modifier.padding(14.dp)) {
            Text(text, modifier = Modifier.weight(1f), fontSize = utils.text_size_16.getNonScaledSp())
            // With the default empty detail this Text still sits in the row but shows nothing.
            Text(detail, color = Color.Gray, fontSize = utils.text_size_14.getNonScaledSp())
        }
    }
}

/** The quizzes tab of the quiz home: the remote categories, then the local (offline) ones. */
@Composable
fun Home_content(navController: NavHostController, mainActivity: MainActivity) {
    var reload by remember { mutableStateOf(0) }
    val remote = remember(reload) { QuizStore.remote(mainActivity) }
    val local = remember(reload) { QuizStore.local(mainActivity) }
    // One failed store is enough to hide both lists; the early return skips the LazyColumn
    // entirely.
    if (remote == null || local == null) {
        Button(onClick = { reload++ }, modifier = Modifier.padding(20.dp), content = homeContentTryAgainContent)
        return
    }
    LazyColumn {
        items(remote.categories) { c ->
            QuizRow(c.name) { navController.navigate(quizRoute(Screen.quizgroup.route, c.name, c.id)) }
        }
        // A single heading item, not clickable, that separates the remote rows from the offline
        // ones.
        item { Text("Offline quizzes", Modifier.padding(12.dp), color = bluer) }
        items(local.categories) { c ->
            QuizRow(c.name) { navController.navigate(quizRoute(Screen.localquizdifficult.route, c.name, c.id)) }
        }
    }
}
