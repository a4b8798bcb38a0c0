/*
 * Builds the theme-color picker grid with one card per entry of utils.color_popup. The card whose
 * hex string equals theme.value is drawn as selected with SelectedColorContent, and tapping it
 * does nothing. Tapping any other card is refused with a toast while dark mode is on. Otherwise
 * the tap sets theme.value, maps the new color to a status bar color resource written into
 * themeStatusbar, and saves the hex string through sharedHelper.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R

import kotlin.jvm.internal.Ref

/**
 * Lazy-grid content that draws one 90dp card per entry of utils.color_popup, each filled with that
 * entry parsed as a color. An unparsable entry throws while the grid is drawn.
 */
class ColorGridContent(private val mainActivity: MainActivity, private val themeStatusbar:Ref.ObjectRef<MutableState<Int>>):
    Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Indexes run from 0 to size minus 1, so an empty list produces no cards.
        lazyGridScope.items(utils.color_popup.size) {


            // Plain string equality, so "#4083f2" would not match a stored "#4083F2" and no card
            // would show as selected.
            if (theme.value == utils.color_popup[it]) {
                // Selected card: its click handler is empty, so picking the current color again
                // changes nothing.
                androidx.compose.material.Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .size(90.dp)
                        .clickable {

                        },
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = Color(android.graphics.Color.parseColor(utils.color_popup[it])),
                    content = {
                        SelectedColorContent(mainActivity)()
                    }
                )


            } else {
                // Unselected card: this is the only path that changes or saves the theme.
                androidx.compose.material.Card(
                    modifier = Modifier
                        .padding(10.dp)
                        .size(90.dp)
                        .clickable {
                            // In dark mode nothing is changed or saved, and only the localized
                            // refusal message is shown.
                            if (darkmode.value) {
                                var string =
                                    mainActivity.resources.getString(R.string.you_can_not_change_the_theme_color_if_you_are_in_night_mode)
                                utils.ToastMessage(mainActivity, string)
                            } else {
                                // Set before the lookup below, so every comparison there tests the
                                // newly chosen color.
                                theme.value = utils.color_popup[it]

                                // Status bar color resource matching the chosen theme color
                                val themeStatus = if (darkmode.value == true) {
                                    R.color.black
                                } else if (theme.value == "#4083F2") {
                                    R.color.theme1
                                } else if (theme.value == "#3B7A57") {
                                    R.color.theme2
                                } else if (theme.value == "#90265E") {
                                    R.color.theme3
                                } else if (theme.value == "#505050") {
                                    R.color.theme4
                                } else if (theme.value == "#3C99BA") {
                                    R.color.theme5
                                } else if (theme.value == "#8B777A") {
                                    R.color.theme6
                                } else if (theme.value == "#6A33A4") {
                                    R.color.theme7
                                } else if (theme.value == "#1B635F") {
                                    R.color.theme8
                                } else if (theme.value == "#1B3C63") {
                                    R.color.theme9
                                } else if (theme.value == "#CC006E") {
                                    R.color.theme10
                                }else if (theme.value == "#7D8A00") {
                                    R.color.theme13
                                } else if (theme.value == "#AA47BA") {
                                    R.color.theme14
                                } else {
                                    // Colors not in the list above fall back by app type. APPTYPE
                                    // 1 with APPTHEME 5 gives theme12, any other APPTHEME under
                                    // APPTYPE 1 gives theme11, and any other APPTYPE gives
                                    // theme15.
                                    if(utils.APPTYPE==1) {
                                        if (utils.APPTHEME == 5) R.color.theme12 else
                                            R.color.theme11
                                    } else{
                                        R.color.theme15
                                    }
                                }
                                // themeStatusbar wraps a MutableState handed in by the caller, so
                                // this write passes the chosen resource id back out of the grid.
                                themeStatusbar.element.value=themeStatus

                                // Saves the hex string, not the resource id, under the key
                                // utils.theme.
                                utils.sharedHelper.putString(
                                    mainActivity,
                                    utils.theme, utils.color_popup[it]
                                )
                            }
                        },
                    shape = RoundedCornerShape(5.dp),
                    backgroundColor = Color(android.graphics.Color.parseColor(utils.color_popup[it])),
                    content = {},
                )

            }

        }
    }
}
