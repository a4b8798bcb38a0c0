/*
 * Navigation destination body for the text quotes editor. It records the editor route and back
 * condition, reads three string arguments, and composes textquoteseditor with them.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.TextQuotes.textquoteseditor
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class TextQuotesEditorScreenRoute (private val mainActivity: MainActivity, private val navController: NavHostController): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        utils.setReadingplanScreenHandler(Screen.textquoteseditor.route)
        utils.setScreenBackCondition("textquoteseditor")
        // Unlike the other routes that read arguments, these reads use safe calls and then
        // toString(). So a missing bundle or key never throws and always yields a non-null String.
        // For example, a missing imagecategoryid arrives as the four-letter text "null" rather
        // than a null reference.
        val imagecategoryid = backstack?.arguments?.getString("imagecategoryid").toString()
        val imagecategoryname = backstack?.arguments?.getString("imagecategoryname").toString()
        val index = backstack?.arguments?.getString("index").toString()

        textquoteseditor(mainActivity,navController,imagecategoryid,imagecategoryname,index,composer,72)
    }
}
