/*
 * Shows one law passage chosen elsewhere through the shared selectedLaw. It keeps a favourite list
 * of law titles in shared preferences as newline-joined text. favLaws parses that text and
 * setFavLaw rewrites it. Laws_view reads the list once to set its button, then writes through
 * setFavLaw on each tap.
 */
package com.velrovan.kjvbible.view.Laws

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar
import com.velrovan.kjvbible.view.prayerbook.Passage
import com.velrovan.kjvbible.view.prayerbook.PassageText
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.utils.Companion.sharedHelper

/** The law chosen on the laws home or the favourite laws, shown by Laws_view. */
var selectedLaw: Passage? = null

private const val favLawsKey = "fav_laws"

/** The titles of the favourite laws, kept in the app's preferences one a line. */
fun favLaws(context: Context): List<String> =
    sharedHelper.getString(context, favLawsKey).orEmpty().lines().filter { it.isNotEmpty() }

fun setFavLaw(context: Context, title: String, favourite: Boolean) {
    // Minus removes only the first match, and the title is then appended when favourite is true;
    // so [A, B] with A set as favourite becomes [B, A], and with A cleared it becomes [B].
    val titles = favLaws(context) - title + if (favourite) listOf(title) else emptyList()
    sharedHelper.putString(context, favLawsKey, titles.joinToString("\n"))
}

/** One law's verses, with a button that adds it to or removes it from the favourite laws. */
@Composable
fun Laws_view(mainActivity: MainActivity, navController: NavHostController) {
    // With no law selected, the screen draws nothing.
    val law = selectedLaw ?: return
    // The value is computed once while this screen stays composed; changes made elsewhere are not
    // picked up until the screen is composed anew.
    var favourite by remember { mutableStateOf(law.title in favLaws(mainActivity)) }
    Column {
        ChurchTopBar(stringResource(R.string.church_laws)) { navController.popBackStack() }
        LazyColumn {
            item { PassageText(law) }
            item {
                // The state flips first and the new value is then written, so the button label and
                // the stored list agree.
                Button(onClick = { favourite = !favourite; setFavLaw(mainActivity, law.title, favourite) }, Modifier.padding(16.dp)) {
                    Text(stringResource(if (favourite) R.string.church_remove_favourite else R.string.church_add_favourite))
                }
            }
            // The last item's content depends on whether utils.isTabDevice reports a tablet.
            item(content = if (utils.isTabDevice(mainActivity)) ComposableSingletonsLawsView.tabletBottomSpacer else ComposableSingletonsLawsView.bottomSpacer)
        }
    }
}
