/*
 * Lists popular verses from the asset popular_verses.tsv. The category screen shows each distinct
 * id and name pair and navigates with the id and the encoded name. The verse screen keeps only the
 * rows of one category, takes book, chapter and verse from the last three columns, and fetches the
 * book name and verse text through activity-scoped view models. Each verse card can open the verse
 * on Home, add a bookmark if none exists, or share the verse as text or through the quote image
 * screen.
 */
package com.velrovan.kjvbible.view.Popularverse

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.Entity.roomEntity.BookmarkEntity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.ShareText
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.Bookmark_viewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

/** A popular verse: where it stands (book, chapter, verse from 0), its reference and its text. */
internal class PopularVerse(val book: Int, val chapter: Int, val verse: Int, val reference: String, val text: String)

/** The asset popular_verses.tsv: "category id, category name, book, chapter, verse" a line; the text comes from the Bible tables. */
private fun popularRows(mainActivity: MainActivity) =
    mainActivity.assets.open("popular_verses.tsv").bufferedReader().readLines().filter { it.isNotBlank() }.map { it.split('\t') }

/**
 * The asset is read again on each call. There is no cache.
 */
private fun popularVerses(mainActivity: MainActivity, category: String): List<PopularVerse> {
    // A provider on the activity returns the same view model instances that other screens on this
    // activity use.
    val provider = ViewModelProvider(mainActivity)
    val verses = provider[verse_viewModel::class.java]
    val books = provider[BibleViewModel::class.java]
    // A row "3\tLove\t42\t2\t15" gives book 42, chapter 2 and verse 15, shown as "<name> 3:16". A
    // row with fewer than five columns, or with a value that is not a number, throws here.
    return popularRows(mainActivity).filter { it[0] == category }.map { row ->
        val (book, chapter, verse) = row.drop(2).map { it.toInt() }
        PopularVerse(book, chapter, verse, "${books.getBookname(book)} ${chapter + 1}:${verse + 1}", verses.getverse(book, chapter, verse))
    }
}

/** The categories of popular verses; one opens its verses. */
@Composable
fun Popularverse_category(mainActivity: MainActivity, navController: NavHostController) {
    // distinct works on whole pairs, so one id listed under two names gives two entries. Order
    // follows the first appearance in the file.
    val categories = remember { popularRows(mainActivity).map { it[0] to it[1] }.distinct() }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        ChurchTopBar(stringResource(R.string.popular_verses)) { navController.popBackStack() }
        LazyColumn {
            // The name is encoded with Uri.encode so that spaces or slashes in it stay inside one
            // route segment.
            items(categories) { (id, name) ->
                Text(
                    name,
                    Modifier.fillMaxWidth().clickable { navController.navigate("${Screen.popularverse.route}/$id/${Uri.encode(name)}") }
                        .padding(16.dp)
                )
                Divider()
            }
        }
    }
}

/** The popular verses of [category]: each can be read (Home opens at it), saved among the bookmarks, or shared as text or image. */
@Composable
fun Popularverse(mainActivity: MainActivity, navController: NavHostController, category: String, categoryname: String) {
    // COMMONLOAD shows the spinner until the effect below has filled the list.
    val loading = remember { mutableStateOf(LoadingState.COMMONLOAD) }
    val verses = remember { mutableStateOf(emptyList<PopularVerse>()) }
    // Keyed on category, so opening a different category reloads the list and the same one does
    // not.
    LaunchedEffect(category) {
        verses.value = popularVerses(mainActivity, category)
        loading.value = LoadingState.STOP
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        ChurchTopBar(categoryname) { navController.popBackStack() }
        // While loading, only the spinner shows under the top bar.
        if (loading.value == LoadingState.COMMONLOAD) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else {
            LazyColumn {
                items(verses.value) { verse -> PopularVerseCard(mainActivity, navController, verse) }
            }
        }
    }
}

@Composable
private fun PopularVerseCard(mainActivity: MainActivity, navController: NavHostController, verse: PopularVerse) {
    // Each card has its own open state for the share menu.
    val shareMenu = remember { mutableStateOf(false) }
    // Read here because stringResource can only be called during composition, not inside onClick.
    val saved = stringResource(R.string.saved_to_favourites)
    Card(Modifier.fillMaxWidth().padding(8.dp), elevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Text(verse.reference, fontWeight = FontWeight.Bold)
            Text(verse.text)
            Row {
                // The route passes "null" in the title segment, with book, chapter and verse
                // counted from 0.
                TextButton(
                    onClick = { navController.navigate("${Screen.home.route}/${verse.book}/${verse.chapter}/null/${verse.verse}") },
                    content = ComposableSingletonsPopularverse.readLabel
                )
                // BookmarkChecker prevents a duplicate, and the toast still shows when the verse
                // was already saved.
                TextButton(onClick = {
                    val bookmarks = ViewModelProvider(mainActivity)[Bookmark_viewModel::class.java]
                    if (!bookmarks.BookmarkChecker(verse.book, verse.chapter, verse.verse)) {
                        bookmarks.insertBookmark(BookmarkEntity(0, verse.book, verse.chapter, verse.verse))
                    }
                    utils.ToastMessage(mainActivity, saved)
                }, content = ComposableSingletonsPopularverse.saveLabel)
                // The Box anchors the dropdown to the share button.
                Box {
                    TextButton(onClick = { shareMenu.value = true }, content = ComposableSingletonsPopularverse.shareLabel)
                    DropdownMenu(shareMenu.value, { shareMenu.value = false }) {
                        // The menu closes before sharing. The shared text is the verse, a line
                        // break, then "- " and the reference.
                        DropdownMenuItem(onClick = {
                            shareMenu.value = false
                            ShareText(mainActivity, "${verse.text}\n- ${verse.reference}", mainActivity)
                        }, content = ComposableSingletonsPopularverse.shareAsTextLabel)
                        // This route orders its arguments verse, book, chapter, which is not the
                        // book, chapter, verse order of the Home route.
                        DropdownMenuItem(onClick = {
                            shareMenu.value = false
                            navController.navigate("${Screen.quotesImagecategory.route}/${verse.verse}/${verse.book}/${verse.chapter}")
                        }, content = ComposableSingletonsPopularverse.shareAsImageLabel)
                    }
                }
            }
        }
    }
}
