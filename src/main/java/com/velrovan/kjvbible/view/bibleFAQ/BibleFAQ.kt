/*
 * Loads questions from the asset faq.tsv and shows them in the shared passage browser under the
 * localised FAQ title.
 */
package com.velrovan.kjvbible.view.bibleFAQ

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.prayerbook.PassageBrowser
import com.velrovan.kjvbible.view.prayerbook.loadPassages

/** Questions of the asset faq.tsv; a click shows the verses that answer it. */
@Composable
fun BibleFAQ(mainActivity: MainActivity, navController: NavHostController) {
    // `remember` makes the asset read only once while the screen stays in composition.
    val questions = remember { loadPassages(mainActivity, "faq.tsv") }
    PassageBrowser(stringResource(R.string.church_bible_faq), navController, questions)
}
