/*
 * Handles a tap on the theme color at index. In dark mode it only shows a toast; otherwise it sets
 * theme to utils.color_popup[index] and saves that value under utils.theme.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

internal class ThemeColorPopupClick(private val mainActivity: MainActivity, private val index: Int): () -> Unit {
    override fun invoke() {
        if(darkmode.value) {
            utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode))
        } else {
            theme.value = utils.color_popup[index]
            // Store the selected theme in SharedHelper
            utils.sharedHelper.putString(mainActivity, utils.theme, utils.color_popup[index])
        }
    }
}
