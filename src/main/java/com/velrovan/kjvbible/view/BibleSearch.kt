/*
 * Searches verse text for the trimmed value of `word` and lists each match as a reference above
 * its text. Book, chapter and verse numbers are stored 0-based. They are shown 1-based but passed
 * to the Home route unchanged. Book titles come from `getBooks()`, looked up by list position.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar

/**
 * The Bible search (Home's search icon): a field bound to word and the verses whose text holds it,
 * ignoring case; a verse opens on Home at its book, chapter and verse.
 */
@Composable
fun BibleSearch(mainActivity: MainActivity, navController: NavHostController) {
    val dao = remember { BibleDatabase.getInstance(mainActivity).bibleDao() }
    // Both title lookups index this list by `book_num`, so position i must hold the book whose
    // `book_num` is i.
    val books = remember { dao.getBooks() }
    // Trimming makes "  love " and "love" the same key, and a field of only spaces becomes empty.
    val query = word.text.trim()
    // The search reruns only when the trimmed query changes, so typing a trailing space reuses the
    // last result. An empty query skips the DAO and shows no rows.
    val verses = remember(query) { if (query.isEmpty()) emptyList() else dao.searchVerses(query) }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        ChurchTopBar(stringResource(R.string.homescreen_textfield_placeholder)) { navController.popBackStack() }
        // Each keystroke writes `word`, which recomposes this screen and recomputes `query` above.
        OutlinedTextField(
            word, { word = it }, Modifier.fillMaxWidth().padding(8.dp),
            placeholder = { Text(stringResource(R.string.homescreen_textfield_placeholder)) }, singleLine = true
        )
        LazyColumn {
            items(verses) { v ->
                Column(Modifier.fillMaxWidth().clickable {
                    // The route carries the 0-based numbers as stored. For example, book 0,
                    // chapter 2, verse 4 gives ".../0/2/<title>/4".
                    navController.navigate("${Screen.home.route}/${v.book_num}/${v.chapter_num}/${books[v.book_num].title}/${v.verse_num}")
                }.padding(16.dp)) {
                    // One is added for display only. With `chapter_num` 2 and `verse_num` 4 the
                    // label reads "<title> 3:5".
                    Text("${books[v.book_num].title} ${v.chapter_num + 1}:${v.verse_num + 1}", fontWeight = FontWeight.Bold)
                    // A verse with null content shows as empty text under its reference.
                    Text(v.content ?: "")
                }
                Divider()
            }
        }
    }
}
