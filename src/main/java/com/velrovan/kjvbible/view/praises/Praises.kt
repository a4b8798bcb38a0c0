package com.velrovan.kjvbible.view.praises

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.prayerbook.PassageBrowser
import com.velrovan.kjvbible.view.prayerbook.TitleList
import com.velrovan.kjvbible.view.prayerbook.loadPassages

/** The group of praises chosen on the praises home, shown by PraisesList. */
internal var praiseGroup = ""

/** The groups of the asset praises.tsv; a click opens the group's praises. */
@Composable
fun Praises_homeScreen(mainActivity: MainActivity, navController: NavHostController) {
    val groups = remember { loadPassages(mainActivity, "praises.tsv").map { it.group }.distinct() }
    TitleList(stringResource(R.string.church_praises), navController, groups, label = { it }) {
        praiseGroup = it
        navController.navigate(Screen.praisesList.route)
    }
}

/** The praises of the chosen group; a click shows the praise's verses. */
@Composable
fun PraisesList(mainActivity: MainActivity, navController: NavHostController) {
    val praises = remember { loadPassages(mainActivity, "praises.tsv").filter { it.group == praiseGroup } }
    PassageBrowser(praiseGroup, navController, praises)
}
