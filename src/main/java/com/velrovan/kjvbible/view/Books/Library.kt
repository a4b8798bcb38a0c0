/*
 * Three screens share one file-level value, `selectedBook`. The list writes it when a book is
 * clicked, and the detail and reading screens read it. A book must be stored before either later
 * screen is navigated to, because neither takes a route argument. If `selectedBook` is null, both
 * later screens return before drawing anything.
 */
package com.velrovan.kjvbible.view.Books

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.prayerbook.Passage
import com.velrovan.kjvbible.view.prayerbook.PassageText
import com.velrovan.kjvbible.view.prayerbook.TitleList
import com.velrovan.kjvbible.view.prayerbook.loadPassages
import com.velrovan.kjvbible.view.prayerbook.reference
import com.velrovan.kjvbible.view.utils

/** The book chosen in the library; its group is the author. */
internal var selectedBook: Passage? = null

/** The books of the asset books.tsv; a click opens the book's details. */
@Composable
fun LibraryScreen(mainActivity: MainActivity, navController: NavHostController) {
    // With no `remember` key, the asset is parsed once while this screen stays in composition, not
    // on every recomposition.
    val books = remember { loadPassages(mainActivity, "books.tsv") }
    // The `label` lambda supplies each row's text. The trailing lambda receives the clicked
    // passage.
    TitleList(stringResource(R.string.church_library), navController, books, label = { it.title }) {
        // This is set before navigating so the detail screen finds this book on its first
        // composition. In the other order it could read the previous book or null.
        selectedBook = it
        navController.navigate(Screen.bookDetail.route)
    }
}

/** The chosen book's title, author and passage, and the way on to reading it. */
@Composable
fun BookDetailScreen(mainActivity: MainActivity, navController: NavHostController) {
    // With no book chosen, nothing is drawn, including the top bar.
    val book = selectedBook ?: return
    // The reference is recomputed only when a different passage becomes the selected book.
    val reference = remember(book) { book.reference(mainActivity) }
    Column {
        ChurchTopBar(stringResource(R.string.church_library)) { navController.popBackStack() }
        Column(Modifier.padding(16.dp)) {
            Text(book.title, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.text_size_18))
            Text(book.group, fontSize = getNonScaledSp(utils.text_size_16))
            Text(reference, fontSize = getNonScaledSp(utils.text_size_14))
            // The reading route carries no book. `BookViewScreen` reads the same `selectedBook`
            // set in the list.
            Button(onClick = { navController.navigate(Screen.bookView.route) }, Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.label_read))
            }
        }
    }
}

/** The chosen book's text. */
@Composable
fun BookViewScreen(mainActivity: MainActivity, navController: NavHostController) {
    // The same null rule as the detail screen applies: nothing is drawn without a chosen book.
    val book = selectedBook ?: return
    Column(Modifier.fillMaxSize()) {
        ChurchTopBar(book.title) { navController.popBackStack() }
        // A remembered scroll state keeps the reading position across recompositions while long
        // text scrolls.
        PassageText(book, Modifier.verticalScroll(rememberScrollState()))
    }
}
