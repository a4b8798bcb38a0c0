// Ad stand-in: the small banner ad shows nothing (no ad service is called).
package com.velrovan.kjvbible.view

import androidx.compose.runtime.Composable
import com.velrovan.kjvbible.MainActivity

@Composable
fun SamllBannerScreen(mainActivity: MainActivity) {}
