/*
 * Shows the miracle prayers read from the asset miracle_prayers.tsv as a clickable list, where a
 * click opens the prayer's verses in place; the list is loaded once, on the first composition.
 */
package com.velrovan.kjvbible.view.miraclePrayer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.prayerbook.PassageBrowser
import com.velrovan.kjvbible.view.prayerbook.loadPassages

/** The miracle prayers of the asset miracle_prayers.tsv; a click shows the prayer's verses. */
@Composable
fun MiraclePrayers(mainActivity: MainActivity, navController: NavHostController) {
    val prayers = remember { loadPassages(mainActivity, "miracle_prayers.tsv") }
    PassageBrowser(stringResource(R.string.church_miracle_prayers), navController, prayers)
}
