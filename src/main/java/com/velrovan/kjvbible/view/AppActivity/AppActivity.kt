/*
 * Shows four counts from the library DAO, each in a row that opens My Library at one tab. The
 * row's position in `names` is used three ways: it picks the label, picks the count in `counts`,
 * and becomes the route argument. The two lists must therefore stay in the same order.
 */
package com.velrovan.kjvbible.view.AppActivity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.databases.BibleDatabase
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.prayerbook.ChurchTopBar

/** App activity: how many notes, bookmarks, highlights and read chapters the reader has; each opens its tab of My Library. */
@Composable
fun AppActivity(mainActivity: MainActivity, navController: NavHostController) {
    // `remember` has no key, so the four DAO queries run on the first composition only. Later
    // recompositions reuse these counts.
    val counts = remember {
        val dao = BibleDatabase.getInstance(mainActivity).libraryDao()
        // The order here must match `names` below, because index 0 to 3 selects both a label and
        // its count.
        listOf(dao.notes().size, dao.bookmarks().size, dao.highlights().size, dao.readChapters().size)
    }
    // Reordering this list without reordering `counts` would pair labels with the wrong numbers
    // and send rows to the wrong tab.
    val names = listOf(R.string.label_Notes, R.string.library_bookmarks, R.string.library_highlights, R.string.activity_chapters_read)
    Column(Modifier.fillMaxSize().background(Color.White)) {
        // The top bar's back action pops this screen off the stack.
        ChurchTopBar(stringResource(R.string.menu_app_activity)) { navController.popBackStack() }
        // `tab` runs from 0 to 3. For example, the bookmarks row is index 1 and navigates to
        // "${Screen.mylib.route}/1".
        names.forEachIndexed { tab, name ->
            Row(
                Modifier.fillMaxWidth().clickable { navController.navigate("${Screen.mylib.route}/$tab") }.padding(16.dp),
                Arrangement.SpaceBetween
            ) {
                Text(stringResource(name))
                Text(counts[tab].toString())
            }
            Divider()
        }
    }
}
