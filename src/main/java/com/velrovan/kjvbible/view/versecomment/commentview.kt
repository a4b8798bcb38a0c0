/*
 * Loads a chapter's Bible commentary into the Room table on first use. It shows the commentary as
 * a horizontal row of entry labels above a vertical list of the entries. commentry seeds the table
 * from a tab-separated asset while the table is empty, then queries by book and chapter.
 * commentview stores that result in the package-level listofcommentry_datas and picks the entry
 * matching the requested verse as the start. It shares one highlight state and both list states
 * with the row and detail content builders, and on first composition both lists scroll to the
 * start entry.
 */
package com.velrovan.kjvbible.view.versecomment

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.Entity.roomEntity.commentrybibleEntity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.view.CommentryItemContent
import com.velrovan.kjvbible.view.CommentryVerseDetailsContent
import com.velrovan.kjvbible.view.darkmode
import com.velrovan.kjvbible.view.listofcommentry_datas
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.theme

/**
 * The commentary of a chapter's verses; the table is filled from the asset commentary.tsv
 * ("booknum, chapternum, versenum, HTML" a line) the first time.
 */
fun commentry(context: Context, booknum: Int, chapternum: Int): List<commentrybibleEntity> {
    val dao = BibleDatabase.getInstance(context).commentryDao()
    // The asset is read only while the table holds no rows, so once any commentary exists it is
    // never seeded again.
    if (dao.count() == 0) {
        // Blank lines are dropped before parsing. Each remaining line needs at least four
        // tab-separated fields or the destructuring throws, and limit = 4 keeps any tabs inside
        // the HTML in the last field.
        dao.insert(context.assets.open("commentary.tsv").bufferedReader().readLines().filter { it.isNotBlank() }.map {
            val (book, chapter, verse, details) = it.split('\t', limit = 4)
            // The id joins the three numbers, e.g. "0_2_5" for book 0, chapter 2, verse 5; toInt
            // throws on a field that is not a number.
            commentrybibleEntity("${book}_${chapter}_$verse", book.toInt(), chapter.toInt(), verse.toInt(), details)
        })
    }
    return dao.getCommentry(booknum, chapternum)
}

/**
 * The commentary of a chapter (booknum and chapternum count from 0, as the Bible tables do): a row
 * of its entries ("Intro" for versenum 0, else the verse number as printed) over the entries
 * themselves, opened at the entry of versenum.
 */
@Composable
fun commentview(mainActivity: MainActivity, navController: NavHostController, booknum: String, chapternum: String, versenum: String) {
    // Route arguments that are not numbers fall back to 0, the first book or chapter.
    val book = booknum.toIntOrNull() ?: 0
    val chapter = chapternum.toIntOrNull() ?: 0
    // Chapters are titled 1-based, so chapter index 2 appears as chapter 3.
    val title = remember { BibleDatabase.getInstance(mainActivity).bibleDao().getBook(book)?.title + " " + (chapter + 1) }
    // This block runs once and also assigns the shared list. indexOfFirst gives -1 when no entry
    // matches, including when versenum is not a number, and coerceAtLeast turns that -1 into 0,
    // the first entry.
    val start = remember {
        listofcommentry_datas = commentry(mainActivity, book, chapter)
        listofcommentry_datas.indexOfFirst { it.versenum == versenum.toIntOrNull() }.coerceAtLeast(0)
    }
    // One state, starting at the start index, is shared by both content builders.
    val colorhighlight = remember { mutableStateOf(start) }
    val scope = rememberCoroutineScope()
    val lazyrowstate = rememberLazyListState()
    val commentryState = rememberLazyListState()
    val item = CommentryItemContent(mainActivity, colorhighlight, theme, darkmode, scope, lazyrowstate, commentryState)
    val details = CommentryVerseDetailsContent(mainActivity, theme, darkmode, colorhighlight)
    // Keyed on Unit, so both lists jump to the start entry once per entry into composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        lazyrowstate.scrollToItem(start)
        commentryState.scrollToItem(start)
    }
    Column {
        ChurchTopBar(title) { navController.popBackStack() }
        // With no entries the message shows, and both lists below render nothing.
        if (listofcommentry_datas.isEmpty()) Text(stringResource(R.string.commentary_empty), Modifier.padding(16.dp))
        LazyRow(state = lazyrowstate, modifier = Modifier.padding(vertical = 8.dp)) {
            // Each cell is built by calling the builder with the item scope and the index.
            items(listofcommentry_datas.size) { i -> item(this, i) }
        }
        Divider()
        LazyColumn(state = commentryState) {
            items(listofcommentry_datas.size) { i -> details(this, i) }
        }
    }
}
