/*
 * Binds fundDonation to a navigation destination, forwarding the activity and controller captured
 * at construction each time the entry is composed; no route arguments are read.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.fundDonation

internal class FundDonationComposable(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {

        fundDonation(mainActivity, navController)
    }
}
