/*
 * Draws the privacy and terms settings destination by passing the stored activity and nav
 * controller straight to settingMenuprivacyandterms; it writes no shared utils fields, so they
 * keep the values the screen before it set.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.settingMenuprivacyandterms

@OptIn(ExperimentalMaterialApi::class)
internal class SettingMenuPrivacyAndTermsContent(private val mainActivity: MainActivity, private val navController: NavHostController) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {

        settingMenuprivacyandterms(mainActivity, navController)
    }

}
