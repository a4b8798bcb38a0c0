/*
 * Navigation destination body for the quotes image category screen. It sets the back condition,
 * reads index, booknum and chapternum from the back-stack entry, and passes them to verseimage.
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

class QuotesImageCategoryScreenRoute (private val mainActivity: MainActivity, private val navController: NavHostController): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
       backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        utils.setScreenBackCondition("quotesImagecategory")
        // The arguments bundle must be present or !! throws, while a missing key yields a null
        // string that verseimage receives as is. Here index fills the first text slot of
        // verseimage; the quotes image route fills it with indextext.
        val index = backstack.arguments!!.getString("index")
        val booknum = backstack.arguments!!.getString("booknum")
        val chapternum = backstack.arguments!!.getString("chapternum")
        verseimage(mainActivity,navController,index,booknum,chapternum,composer,72)
    }
}
