/*
 * Filters the (category, group) pairs from QuizStore.quizzes by the typed text and lists the
 * matches, with the category name as detail. Tapping a match opens the search-view route with the
 * group's id and name.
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

internal val searchScreenEmptyContent: @Composable () -> Unit = {}

/** Finds the quizzes whose name holds the words typed; a result opens the quiz's levels. */
@Composable
fun SearchScreen(navController: NavHostController, mainActivity: MainActivity) {
    var query by remember { mutableStateOf("") }
    // Loaded once; the filter below runs over this list on every recomposition, which means after
    // each keystroke.
    val quizzes = remember { QuizStore.quizzes(mainActivity) }
    // Trimmed and case-insensitive, so "  moses " matches a quiz named "Life of Moses". A blank
    // query gives no results, not all of them.
    val found = if (query.isBlank()) emptyList() else quizzes.filter { it.second.name.contains(query.trim(), ignoreCase = true) }
    Column(Modifier.fillMaxSize()) {
        QuizTopBar("Search", onBack = { navController.popBackStack() })
        TextField(value = query, onValueChange = { query = it }, label = searchScreenEmptyContent, placeholder = homePinnedSearchPlaceholder,
            singleLine = true, modifier = Modifier.fillMaxWidth().padding(10.dp))
        LazyColumn {
            // The message appears only for a non-blank query with no matches, never for an empty
            // field.
            if (query.isNotBlank() && found.isEmpty()) item { Text("No quiz found", Modifier.padding(20.dp), color = Color.Gray) }
            items(found) { (c, g) -> QuizRow(g.name, c.name) { navController.navigate(quizRoute(Screen.quizsearchview.route, g.id, g.name)) } }
        }
    }
}
