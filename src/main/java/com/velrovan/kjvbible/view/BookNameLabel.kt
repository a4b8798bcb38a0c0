/*
 * Draws the current book's name as a tappable label that shows or hides the book list popup.
 * Colors, the current book and the navigation state come from shared globals (darkmode, theme,
 * utils, objectForNavigationHelper), not from parameters. A tap picks the testament page from the
 * book number and animates the pager to it in the caller's coroutine scope. It then flips the
 * popup's target state, and when opening it also scrolls that testament's list to the book
 * number's index.
 */
package com.velrovan.kjvbible.view

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller supplies the pager, the two testament list states and the popup's transition state;
 * this label only drives them and owns none of them.
 */
@Composable
fun BookNameLabel(
    bookname: String,
    shrunkFontSize: TextUnit,
    bookListPopup: MutableTransitionState<Boolean>,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    oldtestmentbooklazycolumn: LazyListState,
    newtestmentbooklazycolumn: LazyListState,
) {
    // The box fills the available height and is filled grey in dark mode and white otherwise, the
    // same color as the text background below.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(
                color = Color(
                    android.graphics.Color.parseColor(
                        if (darkmode.value)
                            "#C0C3CA"
                        else
                            "#FFFFFF"
                    )
                )
            )
            .clip(RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {

        // linespace is the value getNonScaledSp returns for 80, and it is used as the text's line
        // height.
        val linespace = getNonScaledSp(80)

        // The spaces around the book name pad the label on both sides.
        Text(
            text = " $bookname ",
            modifier = Modifier
                .align(Alignment.Center)
                .background(
                    color = Color(
                        android.graphics.Color.parseColor(
                            if (darkmode.value)
                                "#C0C3CA"
                            else
                                "#FFFFFF"
                        )
                    ),
                )
                .clickable {
                    // Taps do nothing while the reading plan handler holds the reading plan
                    // description route.
                    if (utils.readingplanScreenHandler != Screen.readingplansdesc.route) {
                        // A value of 1 is cleared to 0 before the popup is toggled.
                        if (objectForNavigationHelper == 1) {
                            objectForNavigationHelper = 0
                        }
                        try {
                            val oldTestmentPages = 0
                            val newTestmentPages = 1
                            val booknum = utils.booknum.value
                            // Books from index 39 up use the new testament page: 39 gives page 1
                            // and 38 gives page 0.
                            val intending = if (booknum >= 39) newTestmentPages else oldTestmentPages
                            // currentState is what is shown now, while targetState starts the
                            // transition.
                            if (bookListPopup.currentState) {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(intending)
                                    // animateScrollToPage suspends, so the popup hides only after
                                    // the page animation ends.
                                    bookListPopup.targetState = false
                                }
                            } else {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(intending)
                                    bookListPopup.targetState = true

                                    // Only the list on the chosen page is scrolled, to the item
                                    // whose index equals utils.booknum.
                                    if(intending == oldTestmentPages) {
                                        oldtestmentbooklazycolumn.animateScrollToItem(utils.booknum.value)
                                    } else {
                                        newtestmentbooklazycolumn.animateScrollToItem(utils.booknum.value)

                                    }
                                }

                            }

                        } catch (e: Exception) {
                            // Errors are printed and not rethrown, so a failed tap leaves the
                            // screen running.
                            e.printStackTrace()
                        }
                        try {
                            // This coroutine is launched on every allowed tap and sets the popup
                            // to shown, whichever branch ran above.
                            coroutineScope.launch {
                                bookListPopup.targetState = true
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                },
            style = TextStyle(
                color = Color(
                    android.graphics.Color.parseColor(
                        theme.value
                    )
                ),
                fontSize = shrunkFontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.regular)),
                textAlign = TextAlign.Center,
                lineHeight = linespace
            )
        )
    }
}
