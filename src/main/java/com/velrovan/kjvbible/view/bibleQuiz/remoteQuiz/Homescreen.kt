/*
 * Builds the quiz home: a top bar with a notifications action, a read-only search field that opens
 * the search screen, three tabs and the tab body. The selected tab index picks which of the
 * quizzes, pinned and recent composables is shown below. The system back key and the top bar's
 * back arrow both only raise an exit flag; the confirmation dialog does the leaving.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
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
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.res.stringResource

internal val homescreenExitContent: @Composable RowScope.() -> Unit = {
    Text("Exit", fontSize = utils.text_size_18.getNonScaledSp(), color = Color.White, fontFamily = FontFamily(Font(R.font.regular)))
}

/** The quiz home: its search field, the quizzes, pinned and recent tabs, and the exit dialog. */
@Composable
fun Homescreen(navController: NavHostController, mainActivity: MainActivity) {
    // Saveable, so the chosen tab survives recreation of the activity and a return from screens
    // opened on top.
    var tab by rememberSaveable { mutableStateOf(0) }
    var exit by remember { mutableStateOf(false) }
    // Catches system back while this screen is composed, so back never leaves without the dialog.
    BackHandler { exit = true }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("Bible Quiz", onBack = { exit = true }) {
            IconButton(onClick = { navController.navigate(Screen.quiznotification.route) }) {
                Icon(Icons.Filled.Notifications, contentDescription = "Notifications", tint = Color.White)
            }
        }
        // Disabled and fixed to an empty value, the field serves only as a tap target for the
        // search route.
        TextField(value = "", onValueChange = {}, enabled = false, placeholder = homePinnedSearchPlaceholder,
            modifier = Modifier.fillMaxWidth().padding(10.dp).clickable { navController.navigate(Screen.quizsearch.route) })
        TabRow(selectedTabIndex = tab, backgroundColor = bluer, contentColor = Color.White) {
            // Tab indexes 0, 1 and 2 match the branches of the when below.
            listOf("Quizzes", "Pinned", "Recent").forEachIndexed { i, t -> Tab(selected = tab == i, onClick = { tab = i }, text = { Text(t) }) }
        }
        // else handles index 2 and any other value.
        when (tab) {
            0 -> Home_content(navController, mainActivity)
            1 -> Home_pinned_content(navController, mainActivity)
            else -> Home_recent_content(navController, mainActivity)
        }
    }
    // Yes pops the back stack. popBackStack returns false when there is nothing to pop, and then
    // the activity is finished instead.
    if (exit) AlertDialog(onDismissRequest = { exit = false }, text = { Text(stringResource(R.string.are_you_sure)) },
        confirmButton = {
            Button(onClick = { exit = false; if (!navController.popBackStack()) mainActivity.finish() },
                colors = ButtonDefaults.buttonColors(backgroundColor = bluer), content = homescreenExitContent)
        },
        dismissButton = { TextButton(onClick = { exit = false }) { Text(stringResource(R.string.no)) } })
}
