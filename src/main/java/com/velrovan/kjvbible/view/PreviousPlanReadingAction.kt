/*
 * Steps a reading plan back one entry when called as a no-argument action. It moves the shared
 * index, fixes the per-day task counter, recolours the mark-as-read state, and updates the current
 * day, book and chapter, then scrolls the verse list in a coroutine. Every call, even at the first
 * entry, also checks a stored timestamp to decide whether to show an interstitial ad.
 */
package com.velrovan.kjvbible.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.readingplans.currentday
import com.velrovan.kjvbible.view.readingplans.planId
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.kjvbible.viewModel.verse_viewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviousPlanReadingAction(
    val readplanPlandetailsViewmodel_obj: Ref.ObjectRef<readingplanactivity_viewmodel>,
    val versereader: Ref.ObjectRef<List<planday_activity>>,
    val markasreadcolor: Ref.ObjectRef<MutableState<Color>>,
    val readingplans_daysdetails_and_status_viewmodel_obj: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel>,
    val verModel: Ref.ObjectRef<verse_viewModel>,
    val scope: CoroutineScope,
    val mainActivity: MainActivity,
    val loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>>,
    val pagerStateforlazycolumn: Ref.ObjectRef<LazyListState>
) :
    Function0<Unit> {
    override fun invoke() {
        // At index 0 there is no earlier entry, so only the ad check below runs.
        if (indexvalue.value != 0) {
            indexvalue.value--


            if (dayTaskIncrement.value == 1) {
                // A counter of 1 means the first task of a day was shown, so stepping back enters
                // the previous day and the counter is reset to that day's activity count; a day
                // with 4 activities sets it to 4.
                dayTaskIncrement.value = readplanPlandetailsViewmodel_obj.element.getParticularPlanactivityandParticularday(
                    planId,
                    if (!versereader.element.isNullOrEmpty()) {
                        // An empty list queries day 0.
                        versereader.element[indexvalue.value].day
                    } else 0
                ).size
            } else {
                --dayTaskIncrement.value
            }

            // Green if the entry's day, book, chapter and verse range is already marked read,
            // otherwise white.
            markasreadcolor.element.value =
                if (readingplans_daysdetails_and_status_viewmodel_obj.element.checkIftheVerseisRead(
                        planId,
                        versereader.element[indexvalue.value].day,
                        versereader.element[indexvalue.value].booknum,
                        versereader.element[indexvalue.value].chapternum,
                        versereader.element[indexvalue.value].versenum
                    )
                ) {
                    Color.Green
                } else {
                    Color.White
                }

            currentday = versereader.element[indexvalue.value].day

            val getversefrombookandchapter =  Ref.ObjectRef<java.util.ArrayList<Int>>()
            getversefrombookandchapter.element = verModel.element.getChapterVerses(
                versereader.element[indexvalue.value].booknum.toInt(),
                versereader.element[indexvalue.value].chapternum.toInt()
            ).map { it.verse_num }.toMutableList() as java.util.ArrayList<Int>

            // Publishes the entry's book and chapter to shared state alongside currentday.
            utils.booknum.value = versereader.element[indexvalue.value].booknum.toInt()
            chapernum.value = versereader.element[indexvalue.value].chapternum.toInt()


            versereader.element[indexvalue.value].versenum.split("-")

            scope.launch {
                val versesplit = versereader.element[indexvalue.value].versenum.split("-")

                pagerStateforlazycolumn.element.animateScrollToItem(
                    if (!versereader.element[indexvalue.value].versenum.isNullOrEmpty()) {
                        // Targets the row for the range's first verse: "5-7" gives 5 and row index
                        // 4, used only if the chapter's verse numbers contain 4, otherwise row 0.
                        if (getversefrombookandchapter.element.contains(versesplit[0].toInt() - 1))
                            versesplit[0].toInt() - 1
                        else
                            0
                    } else {
                        0
                    }
                )
            }


        }


        // A stored 0 means no ad time was recorded, so the ad is shown at once and the current
        // time is saved.
        if (utils.sharedHelper.getLong(mainActivity,utils.AD_KEY)==0L){
            interstitial(mainActivity,loadinDialogAds.element)
            utils.sharedHelper.putLong(mainActivity,utils.AD_KEY,java.util.Calendar.getInstance().timeInMillis)

        }else{
            val minutes= getDuration(java.util.Calendar.getInstance().timeInMillis,utils.sharedHelper.getLong(mainActivity,utils.AD_KEY))
            // Otherwise the ad is shown again only once getDuration between now and the saved time
            // reaches the integer in R.string.Intertial, and the saved time is then reset.
            if (minutes>=mainActivity.getString(R.string.Intertial).toInt()) {
                interstitial(mainActivity,loadinDialogAds.element)
                utils.sharedHelper.putLong(mainActivity,utils.AD_KEY,java.util.Calendar.getInstance().timeInMillis)
            }
        }

    }
}
