// STAND-IN for the ad network's automatic interstitial loader: it loads and shows nothing.
package com.velrovan.kjvbible.view.home

import androidx.compose.runtime.Composable

@Composable
fun AutoInterstitialAdsLoader() {
}
