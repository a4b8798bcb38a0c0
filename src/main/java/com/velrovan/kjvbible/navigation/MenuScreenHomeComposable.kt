/*
 * Prepares and shows the home menu. On each composition it sets several values in utils and the
 * view layer, then calls menuscreenHome with a remembered search-text state. Because the setters
 * sit in the composable body, they run again on every recomposition, not only on first entry.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.menuscreenHome
import com.velrovan.kjvbible.view.setDemourl
import com.velrovan.kjvbible.view.setOneTimeCall
import com.velrovan.kjvbible.view.utils

/**
 * The constructor takes the controller before the activity, so callers must pass them in that
 * order.
 */
internal class MenuScreenHomeComposable(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        utils.setReadingplanScreenHandler(Screen.hambarMenuScreen.route)
        utils.setScreenBackHandler("Menu")
        setOneTimeCall(false)
        utils.setScreenBackCondition("menuscreenHome")
        // Remembered so the typed search text survives recomposition of this entry; it starts
        // empty.
        var searchValue = remember { mutableStateOf("") }
        setDemourl("")
        menuscreenHome(navController, mainActivity, searchValue)
    }
}
