/*
 * Fills a lazy row with one highlight-color cell per index, and treats a tap on a cell as a toggle
 * of that color on one verse. A tap first updates the in-memory highlight list, then the stored
 * color through the view model. It may then report the change for a signed-in user, and it ends by
 * reading the shared tick value back from storage. The popup state is set to a refresh value and
 * returns to closed half a second later.
 */
package com.velrovan.kjvbible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.lazy.LazyListScope
import com.velrovan.kjvbible.Entity.roomEntity.versecolorSaver
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.viewModel.verseColorSaver_viewModel
import java.util.Calendar

/**
 * Each index below size is used to read a color from utils.color_popup_highlight, so size must not
 * exceed that list's length.
 */
internal class TopPopupViewItems(
    val size: Int,
    val booknum: Int,
    val chapernum: Int,
    val verseIndex: Int,
    val vercolorChanger: verseColorSaver_viewModel,
    val mainActivity: MainActivity
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Cells render only while ticksetter holds a non-empty value; otherwise an index produces
        // only the debug print.
        lazyRow.items(size) { index: Int ->

            if (ticksetter!!.value != null && ticksetter!!.value.isNotEmpty()) {
                HighLightItem(
                    index,
                    commonpopupvariable!!.value == utils.closeCommonPopup,
                    onClick = {
                        commonpopupvariable!!.value = utils.colorHighLighterRefresh
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                commonpopupvariable!!.value = utils.closeCommonPopup
                            }, 500
                        )
                        val newHighlight = highlighterclass(booknum, chapernum, verseIndex, utils.color_popup_highlight!!.get(index)!!)
                        if (listofversecolors!!.any { it.booknum == booknum && it.chapternum == chapernum && it.versenum == verseIndex }) {
                            val currentHighlight: highlighterclass? =
                                listofversecolors!!.firstOrNull { it.booknum == booknum && it.chapternum == chapernum && it.versenum == verseIndex }
                            if (currentHighlight?.highlightColor == utils.color_popup_highlight!!.get(index)) {
                                listofversecolors!!.remove(newHighlight)
                            } else {
                                val existing: highlighterclass? =
                                    listofversecolors!!.firstOrNull { it.booknum == booknum && it.chapternum == chapernum && it.versenum == verseIndex }
                                listofversecolors!!.remove(existing)
                                listofversecolors!!.add(newHighlight)
                            }
                        } else {
                            listofversecolors!!.add(newHighlight)
                        }
                        if (vercolorChanger.check(booknum, chapernum, verseIndex)) {
                            if (vercolorChanger.getColor(
                                    booknum,
                                    chapernum,
                                    verseIndex
                                ) == utils.color_popup_highlight!!.get(index)
                            ) {
                                vercolorChanger.deleteColor(
                                    booknum,
                                    chapernum,
                                    verseIndex
                                )
                            } else {
                                vercolorChanger.updateColor(
                                    booknum, chapernum, verseIndex,
                                    utils.color_popup_highlight!!.get(index)!!,
                                    Calendar.getInstance().getTimeInMillis()
                                )
                            }
                        } else {
                            vercolorChanger.insertAllColor(
                                versecolorSaver(
                                    0,
                                    booknum,
                                    chapernum,
                                    verseIndex,
                                    utils.color_popup_highlight!!.get(index)!!,
                                    Calendar.getInstance().getTimeInMillis(),
                                    checkForInternet(mainActivity)
                                )
                            )
                        }
                        if (utils.sharedHelper!!.getString(mainActivity, utils.USER_ID) != null && !utils.sharedHelper!!.getString(
                                mainActivity,
                                utils.USER_ID
                            )!!.isEmpty()
                        ) {
                            SocialService_ApiStore(
                                mainActivity,
                                "4",
                                utils.GetDevice_UDID(mainActivity),
                                "android",
                                mainActivity.resources.getString(R.string.app_name)!!,
                                "",
                                utils.color_popup_highlight!!.get(index),
                                utils.sharedHelper!!.getLong(mainActivity, "GLOBAL_APP_VERSION_ID").toString(),
                                booknum.toString(),
                                chapernum.toString(),
                                verseIndex.toString(),
                                utils.sharedHelper!!.getString(mainActivity, utils.USER_ID)!!
                            )
                        }
                        ticksetter!!.value = vercolorChanger.getColor(booknum, chapernum, verseIndex) ?: "#000000"
                    },
                    ticksetter!!.value
                )
            }
            // Runs for every index, whether or not a cell was rendered.
            println("titcksettervalue " + ticksetter!!.value)
        }
    }
}
