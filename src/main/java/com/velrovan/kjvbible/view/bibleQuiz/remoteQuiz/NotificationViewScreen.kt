/*
 * Lists the notifications of the remote quiz, each titled by its text. A tap resolves the
 * notification's quizid to a group through QuizStore.group. When a group is found, it opens that
 * group on the quizsearchview route using the group's id and name.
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

/** The quiz notifications (new quizzes); one opens its quiz. */
@Composable
fun NotificationViewScreen(navController: NavHostController, mainActivity: MainActivity) {
    // Read once per composition of the screen; a missing notifications list or an unreadable asset
    // both give an empty list.
    val notifications = remember { QuizStore.remote(mainActivity)?.notifications.orEmpty() }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("Notifications", onBack = { navController.popBackStack() })
        LazyColumn {
            // An empty list gets a single placeholder item, since items() over an empty list adds
            // nothing.
            if (notifications.isEmpty()) item { Text("No notifications", Modifier.padding(20.dp), color = Color.Gray) }
            items(notifications) { n ->
                QuizRow(n.title) {
                    // QuizStore.group searches nested groups of every category as well, so a
                    // quizid may point at a sub group.
                    val group = QuizStore.group(mainActivity, n.quizid)
                    // A quizid that matches no group leaves the tap with no effect.
                    if (group != null) navController.navigate(quizRoute(Screen.quizsearchview.route, group.id, group.name))
                }
            }
        }
    }
}
