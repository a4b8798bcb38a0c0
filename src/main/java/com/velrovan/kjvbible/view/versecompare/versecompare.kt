/*
 * Shows one verse in the two texts the verse view model provides, under a reference title. The
 * public wrapper runs the private composable by casting it to a function of Composer and changed.
 * Book, chapter and verse indices are read from shared state at composition time. The title adds
 * one to chapter and verse, so indices count from 0: chapter 2, verse 4 shows as "3:5".
 */
package com.velrovan.kjvbible.view.versecompare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.chapernum
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.verseIndex
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

/** The chosen verse (utils.booknum, chapernum, verseIndex) in each version the app holds: verse and eng_verse. */
fun versecompare(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // The same cast as the plans home wrapper: the @Composable lambda is invoked as (Composer,
    // Int) -> Unit with the caller's composer and changed flags.
    val content: @Composable () -> Unit = { VerseCompare(mainActivity, navController) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun VerseCompare(mainActivity: MainActivity, navController: NavHostController) {
    // The provider is activity-scoped, so both view models come back as the activity's shared
    // instances.
    val provider = ViewModelProvider(mainActivity)
    val verModel = provider[verse_viewModel::class.java]
    // utils.booknum is a MutableState, and reading its value here makes a change of book recompose
    // this screen with the new verse.
    val book = utils.booknum.value
    val chapter = chapernum.value
    val verse = verseIndex.value
    // Not wrapped in remember, so both lookups run again on each recomposition. The eng_verse text
    // is the chapter's entry whose verse_num equals the index, or "" when none matches.
    val versions = listOf(
        R.string.compare_version_verse to verModel.getverse(book, chapter, verse),
        R.string.compare_version_eng_verse to verModel.getEngverses(book, chapter).firstOrNull { it.verse_num == verse }?.content.orEmpty()
    )
    Column {
        ChurchTopBar(stringResource(R.string.compare_title)) { navController.popBackStack() }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(
                "${provider[BibleViewModel::class.java].getBookname(book)} ${chapter + 1}:${verse + 1}",
                fontSize = getNonScaledSp(20), fontWeight = FontWeight.Bold
            )
            // Each version shows its label followed by its text, in the list's order.
            for ((version, text) in versions) {
                Text(
                    stringResource(version), Modifier.padding(top = 16.dp, bottom = 4.dp),
                    color = Color(android.graphics.Color.parseColor(theme.value)), fontWeight = FontWeight.Bold
                )
                Text(text, fontSize = getNonScaledSp(utils.text_size_18))
            }
        }
    }
}
