/*
 * Shows the My Library screen, with one tab each for notes, bookmarks, highlights and read
 * chapters. The book list is loaded once. The chosen tab is saved and drives which libraryDao
 * query runs. Notes, bookmarks and highlights become LibraryVerse rows, and read chapters are
 * grouped by book under a progress header. Tapping a row stores the chapter and verse in shared
 * state and then navigates to Home with the verse's route.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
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
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar

/** The tabs of My Library, in the order of TabIndex. */
private val libraryTabs = listOf(R.string.label_Notes, R.string.library_bookmarks, R.string.library_highlights, R.string.library_read)

/**
 * My Library: tabs of the reader's notes, bookmarks, highlights and read chapters, opened at tab
 * TabIndex ("null": the first). An entry opens its verse on Home. Called by MyLibraryDestination.
 */
@Composable
fun myLibrary(mainActivity: MainActivity, navController: NavHostController, TabIndex: String) {
    // Opened once per composition of this screen and reused for the book list, the verse text
    // lookups and the library queries.
    val db = remember { BibleDatabase.getInstance(mainActivity) }
    // books is indexed by book number throughout, so book numbers must match list positions
    // counted from 0.
    val books = remember { db.bibleDao().getBooks() }
    // TabIndex "2" opens Highlights. Text that is not a number, such as "null", or a number out of
    // range, such as "7", falls back to tab 0.
    var tab by rememberSaveable { mutableIntStateOf(TabIndex.toIntOrNull()?.takeIf { it in libraryTabs.indices } ?: 0) }
    // Shared by verse rows and chapter rows. A chapter row passes verse 0.
    fun open(book: Int, chapter: Int, verse: Int) {
        // Home draws the verse at startIndex of chapter libraryChapterNo as the one opened from the library.
        utils.libraryChapterNo = chapter
        // Both shared values are set before navigating, so Home reads them when it first composes.
        startIndex.value = verse
        // For book 0, chapter 2 and verse 4 the route is "<home>/0/2/<title>/4", with indexes from
        // 0.
        navController.navigate("${Screen.home.route}/$book/$chapter/${books[book].title}/$verse")
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        ChurchTopBar(stringResource(R.string.my_library)) { navController.popBackStack() }
        TabRow(selectedTabIndex = tab, backgroundColor = Color.White, contentColor = bluer) {
            libraryTabs.forEachIndexed { i, name -> Tab(tab == i, { tab = i }, text = { Text(stringResource(name)) }) }
        }
        val dao = db.libraryDao()
        // A verse entry: book, chapter, verse, the note shown under it and its highlight colour.
        val verses = remember(tab) {
            // remember(tab) reruns the query only when the tab changes, not on every
            // recomposition.
            when (tab) {
                0 -> dao.notes().map { LibraryVerse(it.book_num, it.chapter_num, it.verse_num, it.note) }
                1 -> dao.bookmarks().map { LibraryVerse(it.book_num, it.chapter_num, it.verse_num) }
                // The stored colour string goes through parseColor, which throws on text it cannot
                // parse.
                2 -> dao.highlights().map { LibraryVerse(it.book_num, it.chapter_num, it.verse_num, colour = Color(android.graphics.Color.parseColor(it.color))) }
                else -> emptyList()
            }
        }
        // groupBy keeps books in the order their first read chapter appears, and keeps chapters in
        // query order within each book.
        val reads = remember(tab) { if (tab == 3) dao.readChapters().groupBy { it.book_num } else emptyMap() }
        // For tabs 0 to 2 reads is always empty, and for tab 3 verses is always empty, so only the
        // current tab's list decides whether the message shows.
        if (verses.isEmpty() && reads.isEmpty()) Text(stringResource(R.string.library_empty), Modifier.padding(16.dp), color = Color.Gray)
        LazyColumn {
            items(verses) { v ->
                Column(Modifier.fillMaxWidth().clickable { open(v.book, v.chapter, v.verse) }.background(v.colour).padding(16.dp)) {
                    // The reference is shown counting from 1: chapter 2 and verse 4 appear as
                    // "Title 3:5".
                    Text("${books[v.book].title} ${v.chapter + 1}:${v.verse + 1}", fontWeight = FontWeight.Bold)
                    // The verse text is fetched for each row as it composes. A missing verse shows
                    // as empty text.
                    Text(db.bibleDao().getVerse(v.book, v.chapter, v.verse) ?: "", maxLines = 2)
                    v.note?.let { Text(it, color = Color.Gray) }
                }
                Divider()
            }
            // Read chapters by book, each book with the share of its chapters read.
            reads.forEach { (book, chapters) ->
                item {
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                        Text(books[book].title, fontWeight = FontWeight.Bold)
                        // Builds the progress element from the chapters read and the book's
                        // chapter count, then invokes it, for example 5 of 50.
                        ProgressPercent(chapters.size, books[book].chapter_count)()
                    }
                }
                items(chapters) { mark ->
                    Text(
                        "${books[book].title} ${mark.chapter_num + 1}",
                        Modifier.fillMaxWidth().clickable { open(book, mark.chapter_num, 0) }.padding(16.dp)
                    )
                    Divider()
                }
            }
        }
    }
}

/**
 * Bookmarks and notes keep the transparent default, so only highlights tint their row.
 */
private class LibraryVerse(val book: Int, val chapter: Int, val verse: Int, val note: String? = null, val colour: Color = Color.Transparent)
