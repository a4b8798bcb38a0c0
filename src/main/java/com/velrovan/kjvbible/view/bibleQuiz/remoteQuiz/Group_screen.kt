/*
 * Lists the groups of one remote-quiz category, found by matching cat_id among the categories that
 * QuizStore.remote returns. When that lookup gives null, a Try Again button and an error dialog
 * take the place of the list. The button bumps a counter that keys the lookup, so pressing it runs
 * the lookup again. A tapped group goes to the sub-group route when it has child groups, and
 * otherwise to the level route, which also gets this category's name and id.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.utils
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.bibleQuiz.QuizStore
import com.velrovan.kjvbible.view.bibleQuiz.quizRoute

internal val groupScreenTryAgainContent: @Composable RowScope.() -> Unit = {
    Text("Try Again", fontSize = utils.text_size_18.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

internal val groupScreenOkContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.ok), color = Color.White, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
}

internal val groupScreenItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(2.5.dp))
}

/** The groups of a remote-quiz category: a group of groups opens them, a quiz opens its levels. */
@Composable
fun GroupScreen(navController: NavHostController, mainActivity: MainActivity, cat_id: String, heading: String) {
    // Used only as a remember key: each increment makes the lookup below run again on the next
    // composition.
    var reload by remember { mutableStateOf(0) }
    // Null when the store returns null, when its categories are null, or when no category has this
    // id.
    val category = remember(reload) { QuizStore.remote(mainActivity)?.categories?.firstOrNull { it.id == cat_id } }
    // Keyed by the category, so it resets only when the looked-up value changes. A retry that
    // fails again keeps the key null, so a dialog that was already dismissed stays closed.
    var failed by remember(category) { mutableStateOf(category == null) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar(heading, onBack = { navController.popBackStack() })
        if (category == null) Button(onClick = { reload++ }, modifier = Modifier.padding(20.dp), content = groupScreenTryAgainContent)
        else LazyColumn {
            items(category.groups) { g ->
                QuizRow(g.name) {
                    // A non-null groups list, even an empty one, picks the sub-group route.
                    navController.navigate(
                        if (g.groups != null) quizRoute(Screen.quizsubgroup.route, g.name, g.id)
                        else quizRoute(Screen.quizlevel.route, g.name, g.id, category.name, category.id)
                    )
                }
            }
            item(content = groupScreenItemSpacer)
        }
    }
    // Closing the dialog and pressing OK both only clear the flag; reloading is left to the Try
    // Again button under it.
    if (failed) AlertDialog(onDismissRequest = { failed = false }, text = { Text("The quiz could not be loaded.") },
        confirmButton = { Button(onClick = { failed = false }, colors = ButtonDefaults.buttonColors(backgroundColor = bluer), content = groupScreenOkContent) })
}
