/*
 * Shows the saved quote image files either as a two-column grid or, when one is open, large with
 * share, delete and close buttons. The file list and the open index are both remembered state;
 * deleting removes the file, re-reads the list and returns to the grid, since the indices have
 * moved. The screen body is a composable lambda run directly with the caller's composer and
 * changed flags, so favouritequotes itself is not marked @Composable.
 */
package com.velrovan.kjvbible.view.image

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.verseeditor.savedQuotes
import com.velrovan.kjvbible.view.verseeditor.shareQuoteFile
import java.io.File

/**
 * The saved quote images, in a grid; one opens large (at first the one numbered [imageid] from 0, if any) to share or
 * delete it. Called by FavQuotesRoute.
 */
fun favouritequotes(navController: NavHostController, mainActivity: MainActivity, imageid: String, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        val files = remember { mutableStateOf(savedQuotes(mainActivity)) }
        val open = remember { mutableStateOf(imageid.toIntOrNull()) }
        Column(Modifier.fillMaxSize().background(Color.White)) {
            ChurchTopBar(stringResource(R.string.favourite_quotes)) { navController.popBackStack() }
            // An open index outside the current list also yields null, falling through to the grid
            // or the empty message.
            val selected = open.value?.let { files.value.getOrNull(it) }
            if (selected != null) {
                // Labels count from 1, so file index 0 is captioned as quote 1; open is non-null
                // whenever selected is.
                QuoteImage(selected, stringResource(R.string.quote_n, open.value!! + 1), Modifier.fillMaxWidth())
                Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Button(onClick = { shareQuoteFile(mainActivity, selected) }) { Text(stringResource(R.string.label_share)) }
                    // Clears the open index after reloading, because the deleted file's index may
                    // now belong to another file or lie past the end.
                    Button(onClick = {
                        selected.delete()
                        files.value = savedQuotes(mainActivity)
                        open.value = null
                    }) { Text(stringResource(R.string.label_delete)) }
                    // Closing only clears the index; the list is left as loaded.
                    Button(onClick = { open.value = null }) { Text(stringResource(R.string.quote_close)) }
                }
            } else if (files.value.isEmpty()) {
                Text(stringResource(R.string.no_saved_quotes), Modifier.padding(16.dp))
            } else {
                LazyVerticalGrid(GridCells.Fixed(2), Modifier.padding(4.dp)) {
                    // Tapping a cell opens that index in the large view on the next composition.
                    items(files.value.size) { i ->
                        QuoteImage(files.value[i], stringResource(R.string.quote_n, i + 1), Modifier.padding(4.dp).clickable { open.value = i })
                    }
                }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * Decodes one saved quote file into a square image; the decode is remembered per file, so
 * recomposing the grid does not re-read it.
 */
@Composable
private fun QuoteImage(file: File, description: String, modifier: Modifier) {
    val bitmap = remember(file) { BitmapFactory.decodeFile(file.path).asImageBitmap() }
    Image(bitmap, description, modifier.aspectRatio(1f))
}
