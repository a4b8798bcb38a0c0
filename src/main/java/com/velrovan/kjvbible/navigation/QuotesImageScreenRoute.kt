/*
 * Navigation destination body for the quotes image screen. It composes the same verseimage as the
 * category route but sets its own back condition key.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.verseeditor.verseimage
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class QuotesImageScreenRoute (private val mainActivity: MainActivity, private val navController: NavHostController): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        utils.setScreenBackCondition("quotesImage")
        // Here indextext, not index, fills the first text slot of verseimage, so the route that
        // opened the screen decides what that parameter holds. The !! throws if the entry has no
        // arguments bundle.
        val indextext = backstack.arguments!!.getString("indextext")
        val booknum = backstack.arguments!!.getString("booknum")
        val chapternum = backstack.arguments!!.getString("chapternum")
        verseimage(mainActivity,navController,indextext,booknum,chapternum,composer,72)
    }
}
