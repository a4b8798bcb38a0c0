/*
 * Navigation destination body for the image editor. It sets the back condition, pulls four string
 * arguments from the back-stack entry, and hands them to Imageedit with the controller and
 * activity.
 */
package com.velrovan.kjvbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.view.verseeditor.Imageedit
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ImageEditorScreenRoute (private val navController: NavHostController, private val mainActivity: MainActivity): Lambda<Unit>(4),
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backstack: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ){
        utils.setScreenBackCondition("Imageeditor")
        // The !! makes a missing arguments bundle throw NullPointerException. An absent key still
        // gives null from getString, and that null is passed on to Imageedit unchanged.
        val index = backstack.arguments!!.getString("index")
        val indextext = backstack.arguments!!.getString("indextext")
        val booknum = backstack.arguments!!.getString("booknum")
        val chapternum = backstack.arguments!!.getString("chapternum")
        Imageedit(navController,mainActivity,index,indextext,booknum,chapternum,composer,72)
    }
}
