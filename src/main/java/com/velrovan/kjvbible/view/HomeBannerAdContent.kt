/*
 * Shows BannerAdView for the held activity, passing one fixed string argument.
 */
package com.velrovan.kjvbible.view

import androidx.compose.runtime.Composable
import com.velrovan.kjvbible.MainActivity

internal class HomeBannerAdContent(private val mainActivity: MainActivity) {

    @Composable
    fun Content(){
        BannerAdView(mainActivity, "BannerMutipleAds")
    }
}
