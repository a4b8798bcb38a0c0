// STAND-IN for the ad network (banner and interstitial ads): no ad is fetched. A banner shows a
// small labelled placeholder; an interstitial shows nothing.
package com.velrovan.kjvbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.MainActivity

/** Banner ad stand-in: a grey strip labelled "Ad". */
@Composable
fun BannerAdView(mainActivity: MainActivity, adUnit: String) {
    Box(Modifier.fillMaxWidth().height(50.dp).background(Color.LightGray), contentAlignment = Alignment.Center) {
        Text("Ad", color = Color.DarkGray)
    }
}

/** Interstitial ad stand-in: no ad shows, so the loading flag stays off. */
fun interstitial(mainActivity: MainActivity, loadinDialogAds: MutableState<Boolean>) {
    loadinDialogAds.value = false
}
