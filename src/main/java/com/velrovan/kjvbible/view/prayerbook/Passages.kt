package com.velrovan.kjvbible.view.prayerbook

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.ui.theme.bluer
import com.velrovan.kjvbible.view.barColor
import com.velrovan.kjvbible.view.utils

/** An item of the church content assets: a title, its group, and the Bible passage it reads. */
data class Passage(val group: String, val title: String, val book: Int, val chapter: Int, val from: Int, val to: Int)

/** Reads an asset of tab-separated "group, title, book, chapter, first verse, last verse" lines. */
fun loadPassages(context: Context, asset: String): List<Passage> =
    context.assets.open(asset).bufferedReader().readLines().filter { it.isNotBlank() }.map { line ->
        val f = line.split('\t')
        Passage(f[0], f[1], f[2].toInt(), f[3].toInt(), f[4].toInt(), f[5].toInt())
    }

/** "Exodus 20:4-6", with the book's title from the Bible database. */
fun Passage.reference(context: Context): String {
    val title = BibleDatabase.getInstance(context).bibleDao().getBook(book - 1)?.title ?: ""
    return "$title $chapter:$from" + if (to > from) "-$to" else ""
}

/** The passage's verses from the Bible database, one "number text" a line. */
fun Passage.text(context: Context): String =
    BibleDatabase.getInstance(context).bibleDao().getChapter(book - 1, chapter - 1)
        .filter { it.verse_num + 1 in from..to }
        .joinToString("\n") { "${it.verse_num + 1} ${it.content}" }

/** The bar on top of a screen: a back arrow, the title and the actions. */
@Composable
fun ChurchTopBar(title: String, actions: @Composable RowScope.() -> Unit = {}, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(title, fontSize = getNonScaledSp(utils.fontsizefortoppar)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.church_back))
            }
        },
        actions = actions,
        backgroundColor = barColor(),
        contentColor = Color.White
    )
}

/** A screen listing items by their label; a click on one hands it to onClick. */
@Composable
fun <T> TitleList(
    title: String,
    navController: NavHostController,
    items: List<T>,
    modifier: Modifier = Modifier,
    label: (T) -> String,
    onClick: (T) -> Unit
) {
    Column(modifier) {
        ChurchTopBar(title) { navController.popBackStack() }
        LazyColumn {
            items(items) { item ->
                Text(
                    label(item),
                    Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp),
                    fontSize = getNonScaledSp(utils.text_size_16)
                )
                Divider()
            }
        }
    }
}

/** A passage's title, reference and verses. */
@Composable
fun PassageText(passage: Passage, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val reference = remember(passage) { passage.reference(context) }
    val text = remember(passage) { passage.text(context) }
    Column(modifier.padding(16.dp)) {
        Text(passage.title, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.text_size_18))
        Text(reference, color = bluer, fontSize = getNonScaledSp(utils.text_size_14))
        Text(text, Modifier.padding(top = 8.dp), fontSize = getNonScaledSp(utils.textcontent))
    }
}

/** A list of passages; the one clicked opens in its place until back is pressed. */
@Composable
fun PassageBrowser(title: String, navController: NavHostController, passages: List<Passage>) {
    var open by remember { mutableStateOf<Passage?>(null) }
    BackHandler(open != null) { open = null }
    val passage = open
    if (passage == null) {
        TitleList(title, navController, passages, label = { it.title }) { open = it }
    } else {
        Column(Modifier.fillMaxSize()) {
            ChurchTopBar(title) { open = null }
            PassageText(passage, Modifier.verticalScroll(rememberScrollState()))
        }
    }
}
