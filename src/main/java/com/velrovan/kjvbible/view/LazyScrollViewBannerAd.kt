/*
 * Composable wrapper that shows BannerAdView with the held activity and a fixed string tag.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.Composable
import com.velrovan.kjvbible.MainActivity

internal class LazyScrollViewBannerAd(
    private val mainActivity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        BannerAdView(mainActivity, "BannerMutipleAds")
    }
}
