/*
 * Shows the pinned questions read from QuizStore as a list, each with a pin button beside it.
 * Tapping a question opens its answer, through the local-pinned route for local questions or the
 * remote pinned-description route for the rest. The pin button only records the question as
 * pending. A confirmation dialog then unpins it in the store and reads the list again, and that is
 * the only place where the list is refreshed.
 */
package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.painterResource
import com.velrovan.kjvbible.view.bibleQuiz.PinnedQuestion

/**
 * Search placeholder text, also used by the search field on Homescreen and by SearchScreen.
 */
internal val homePinnedSearchPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.homescreen_textfield_placeholder), fontSize = utils.text_size_14.getNonScaledSp(), fontFamily = FontFamily(Font(R.font.regular)))
}

/**
 * Bottom gap after the list: padding(30.dp) on an empty Spacer makes it 60 dp each way.
 */
internal val homePinnedItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(30.dp))
}

/**
 * The same 60 dp gap, placed only under the empty-list message.
 */
internal val homePinnedSecondItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(30.dp))
}

internal val homePinnedCancelContent: @Composable RowScope.() -> Unit = {
    Text("Cancel", color = Color.Gray, fontSize = utils.text_size_16.getNonScaledSp(), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
}

internal val homePinnedYesContent: @Composable RowScope.() -> Unit = {
    Text("Yes", color = Color.White, fontSize = utils.text_size_16.getNonScaledSp(), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
}

/** The pinned tab of the quiz home: a pinned question opens its answer; the pin asks before it unpins. */
@Composable
fun Home_pinned_content(navController: NavHostController, mainActivity: MainActivity) {
    // Read once when this tab enters composition; changes made elsewhere show up only when the tab
    // is composed again.
    var pinned by remember { mutableStateOf(QuizStore.pinned(mainActivity)) }
    // The question waiting for confirmation; null means no dialog is shown.
    var unpin by remember { mutableStateOf<PinnedQuestion?>(null) }
    LazyColumn {
        // With an empty list, items(pinned) below adds no rows, so only the message and the two
        // gaps appear.
        if (pinned.isEmpty()) {
            item { Text("No pinned questions", Modifier.padding(20.dp), color = Color.Gray) }
            item(content = homePinnedSecondItemSpacer)
        }
        items(pinned) { p ->
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    QuizRow(p.question, p.category) {
                        // The two routes take different arguments: category and id for local
                        // questions, id and question text for remote ones.
                        navController.navigate(
                            if (p.local) quizRoute(Screen.localquizpinned.route, p.category, p.qid)
                            else quizRoute(Screen.quizpinneddesc.route, p.qid, p.question)
                        )
                    }
                }
                // Does not unpin yet; it only opens the dialog below for this question.
                IconButton(onClick = { unpin = p }) { Icon(painterResource(R.drawable.pin), contentDescription = "Unpin", tint = bluer) }
            }
        }
        item(content = homePinnedItemSpacer)
    }
    // Yes unpins by qid, reads the list again so the row disappears, then closes the dialog.
    // Cancel or dismissing only clears the pending question.
    unpin?.let { p ->
        AlertDialog(onDismissRequest = { unpin = null }, text = { Text("Remove this question from pinned?") },
            confirmButton = {
                Button(onClick = { QuizStore.unpin(mainActivity, p.qid); pinned = QuizStore.pinned(mainActivity); unpin = null },
                    colors = ButtonDefaults.buttonColors(backgroundColor = bluer), content = homePinnedYesContent)
            },
            dismissButton = { TextButton(onClick = { unpin = null }, content = homePinnedCancelContent) })
    }
}
