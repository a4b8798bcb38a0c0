// STAND-IN for the ad network's small banner ad: it shows nothing (no ad service is called).
package com.velrovan.kjvbible.view

import androidx.compose.runtime.Composable
import com.velrovan.kjvbible.MainActivity

@Composable
fun SmallBannerScreen(mainActivity: MainActivity) {}
