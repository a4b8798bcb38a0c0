/*
 * Fills the home screen's animated area with a full-size light grey card and passes its view
 * models, activity and status bar colour straight through to HomeCardContent, which draws
 * everything inside it.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.viewModel.BibleViewModel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlin.jvm.internal.Ref

// Card shown as the content of the home screen's AnimatedVisibility block
@Composable
internal fun AnimatedVisibilityScope.HomeAnimatedCard(
    verModel: Ref.ObjectRef<verse_viewModel>,
    vm: Ref.ObjectRef<BibleViewModel>,
    mainActivity: MainActivity,
    statuebarColor: Int
) {
    // Parsed on each composition by android.graphics.Color.parseColor, which throws on a malformed
    // string, so this value must stay a valid hex colour.
    val hexColor = "#F0F0F0"
    Card(
        modifier = Modifier
            .fillMaxSize(),
        backgroundColor = Color(android.graphics.Color.parseColor(hexColor)),
        content = {
            HomeCardContent(
                verModel = verModel,
                vm = vm,
                mainActivity,
                statuebarColor
            )

        },
    )
}
