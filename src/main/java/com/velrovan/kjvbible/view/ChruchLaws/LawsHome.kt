/*
 * Shows the church laws parsed from the asset laws.tsv by loadPassages, on two screens: every law
 * with a button to the favourites, and only the favourite laws. On both screens a tap writes the
 * shared selectedLaw and only then navigates to the lawsView route, so the law screen shows
 * whatever selectedLaw holds when it opens.
 */
package com.velrovan.kjvbible.view.ChruchLaws

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.Laws.favLaws
import com.velrovan.kjvbible.view.Laws.selectedLaw
import com.velrovan.kjvbible.view.prayerbook.TitleList
import com.velrovan.kjvbible.view.prayerbook.loadPassages

/** The laws of the asset laws.tsv; a click opens the law, the button the favourite laws. */
@Composable
fun Laws_home(mainActivity: MainActivity, navController: NavHostController) {
    // remember keeps the file from being parsed again on each recomposition; it is read once each
    // time this screen enters composition.
    val laws = remember { loadPassages(mainActivity, "laws.tsv") }
    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the list the height left over by the button, which keeps the button at
        // the bottom however long the list is.
        TitleList(stringResource(R.string.church_laws), navController, laws, Modifier.weight(1f), { it.title }) {
            selectedLaw = it
            navController.navigate(Screen.lawsView.route)
        }
        Button(onClick = { navController.navigate(Screen.favLawsView.route) }, Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.church_favourite_laws))
        }
    }
}

/** The laws marked favourite; a click opens the law. */
@Composable
fun fav_Laws_view(mainActivity: MainActivity, navController: NavHostController) {
    // Favourites are read once, when the screen enters composition, so a change to them shows only
    // after the screen is opened again.
    val laws = remember {
        val titles = favLaws(mainActivity)
        // Matching is by title, and filter keeps the file's order; if two laws share a favourite
        // title, both are listed.
        loadPassages(mainActivity, "laws.tsv").filter { it.title in titles }
    }
    Column(Modifier.fillMaxSize()) {
        TitleList(stringResource(R.string.church_favourite_laws), navController, laws, label = { it.title }) {
            selectedLaw = it
            navController.navigate(Screen.lawsView.route)
        }
        // Shown under the empty list only when no law's title is among the favourites.
        if (laws.isEmpty()) Text(stringResource(R.string.church_no_favourite_laws), Modifier.padding(16.dp))
    }
}
