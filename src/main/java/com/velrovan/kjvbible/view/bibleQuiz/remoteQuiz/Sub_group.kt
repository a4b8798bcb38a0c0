/*
 * Lists the child groups of one remote group, looked up once by cat_id. There is no retry here:
 * when the lookup fails, an error dialog opens over an empty list and its OK button leaves the
 * screen. Tapping a child looks up its category at that moment and navigates to the level route
 * with it.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrovan.kjvbible.R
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

internal val subGroupEmptyContent: @Composable () -> Unit = {}

internal val subGroupOkContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok), color = Color.White, fontFamily = FontFamily(Font(R.font.regular)))
}

/** The sub groups of a remote-quiz group (cat_id is the group's id); each opens its levels. */
@Composable
fun sub_grp_screen(navController: NavHostController, mainActivity: MainActivity, heading: String, cat_id: String) {
    // Not keyed, so the lookup runs only when the screen enters composition.
    val group = remember { QuizStore.group(mainActivity, cat_id) }
    var failed by remember { mutableStateOf(group == null) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar(heading, onBack = { navController.popBackStack() })
        LazyColumn {
            // A missing group, or one without children, gives an empty list and shows no error of
            // its own.
            items(group?.groups.orEmpty()) { g ->
                QuizRow(g.name) {
                    val category = QuizStore.categoryOf(mainActivity, g.id)
                    // When no category is found, empty strings are passed as its name and id.
                    navController.navigate(quizRoute(Screen.quizlevel.route, g.name, g.id, category?.name ?: "", category?.id ?: ""))
                }
            }
        }
    }
    // OK pops the screen. Dismissing by tapping outside only clears the flag and leaves the empty
    // list in place.
    if (failed) AlertDialog(onDismissRequest = { failed = false }, title = subGroupEmptyContent, text = { Text("The quiz could not be loaded.") },
        confirmButton = { Button(onClick = { failed = false; navController.popBackStack() }, colors = ButtonDefaults.buttonColors(backgroundColor = bluer), content = subGroupOkContent) })
}
