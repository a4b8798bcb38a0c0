/*
 * Handles a tap on the home screen's reading-plan control by either moving to the next plan entry
 * or recording the day as read. The class is itself a () -> Unit. It reads the shared counters
 * indexvalue and dayTaskIncrement and a set of Ref.ObjectRef holders. While entries remain, it
 * advances, updates the mark-as-read colour, sets the global book and chapter, and scrolls the
 * verse list. Otherwise it writes read rows and may mark the whole plan complete. Every tap ends
 * with the timed interstitial check.
 */
package com.velrovan.kjvbible.view

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.readingplans.planId
import com.velrovan.kjvbible.view.readingplans.currentday
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import com.velrovan.kjvbible.viewModel.verse_viewModel
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Each holder's element is read on every call, so the handler sees whatever the holder contains at
 * tap time, not at construction.
 */
class HomeReadingPlanAction(
    private val verseReader: Ref.ObjectRef<List<planday_activity>>,
    private val dataByDay: Ref.ObjectRef<List<planday_activity>>,
    private val daysDetailsViewModel: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel>,
    private val navController: NavController,
    private val markAsReadColor: Ref.ObjectRef<MutableState<Color>>,
    private val verseViewModel: Ref.ObjectRef<verse_viewModel>,
    private val scope: CoroutineScope,
    private val planDetailsViewModel: Ref.ObjectRef<readingplanactivity_viewmodel>,
    private val mainActivity: MainActivity,
    private val loadinDialogAds: Ref.ObjectRef<MutableState<Boolean>>,
    private val pagerStateForLazyColumn: Ref.ObjectRef<LazyListState>
) : () -> Unit {
    override fun invoke() {
        // With three entries in verseReader, indexvalue 0 or 1 takes this branch, and 2 falls
        // through to the final-entry branch.
        if (indexvalue.value < (verseReader.element.size - 1)) {
            // Equality means every entry of the current day has been stepped through, so the day
            // is recorded instead of advancing.
            if (dayTaskIncrement.value == dataByDay.element.size) {


                // One updateReadActivity call per entry of the day, using that entry's day, book,
                // chapter and verse text.
                for (i in dataByDay.element.indices) {

                    daysDetailsViewModel.element.updateReadActivity(
                        planId, dataByDay.element[i].day,
                        dataByDay.element[i].booknum, dataByDay.element[i].chapternum,
                        dataByDay.element[i].versenum
                    )


                }

                navController.navigate(Screen.readingplansdesc.route)


            } else {
                // indexvalue must be incremented before the lookups below, which all read
                // verseReader at the new position.
                dayTaskIncrement.value++
                indexvalue.value++

                markAsReadColor.element.value =
                    if (daysDetailsViewModel.element.checkIftheVerseisRead(
                            planId, verseReader.element[indexvalue.value].day,
                            verseReader.element[indexvalue.value].booknum,
                            verseReader.element[indexvalue.value].chapternum,
                            verseReader.element[indexvalue.value].versenum
                        )
                    ) Color.Green else Color.White
                markAsReadColor.element.value =
                    if (daysDetailsViewModel.element.checkIftheVerseisRead(
                            planId, verseReader.element[indexvalue.value].day,
                            verseReader.element[indexvalue.value].booknum,
                            verseReader.element[indexvalue.value].chapternum,
                            verseReader.element[indexvalue.value].versenum
                        )
                    ) Color.Green else Color.White
                // Sets the top-level currentday from the readingplans package to the new entry's
                // day.
                currentday = verseReader.element[indexvalue.value].day
                val verseNumbers = verseViewModel.element.getChapterVerses(
                    verseReader.element[indexvalue.value].booknum.toInt(),
                    verseReader.element[indexvalue.value].chapternum.toInt()
                ).map { it.verse_num }
                // The book and chapter fields are strings, and toInt throws if either is not a
                // plain integer.
                utils.booknum.value = verseReader.element[indexvalue.value].booknum.toInt()
                chapernum.value = verseReader.element[indexvalue.value].chapternum.toInt()
                // A verse text of "5-10" gives ["5", "10"], while "7" gives just ["7"].
                val verseRange =
                    verseReader.element[indexvalue.value].versenum.split("-")
                // The scrolls are suspend calls, so they run in the supplied scope rather than on
                // the click path.
                scope.launch {
                    // When the list is already scrolled, it first jumps back to the top, and only
                    // then to the target item.
                    if (pagerStateForLazyColumn.element.firstVisibleItemIndex > 0) {
                        pagerStateForLazyColumn.element.scrollToItem(
                            0
                        )
                    }
                    // Verse numbers start at 1 and list indices at 0, so verse 5 scrolls to item
                    // 4.
                    pagerStateForLazyColumn.element.scrollToItem(
                        verseRange[0].toInt() - 1
                    )
                    // Runs only after both scrolls have returned, so versesarray changes once the
                    // list is in position.
                    versesarray.value = verseRange
                }


            }

        } else {
            // Final entry of the plan: the whole day list is recorded as read, whatever
            // dayTaskIncrement holds.
            for (i in dataByDay.element.indices) {
                daysDetailsViewModel.element.updateReadActivity(
                    planId, dataByDay.element[i].day,
                    dataByDay.element[i].booknum, dataByDay.element[i].chapternum,
                    dataByDay.element[i].versenum
                )

            }

            // The plan counts as finished when the number of completed rows equals the number of
            // day-activity rows for planId.
            if ((daysDetailsViewModel.element.checkiftheAllplansAreCompleted(planId).size ==
                        planDetailsViewModel.element.getplandayactivity_details(planId).size)
            ) {


                if ((daysDetailsViewModel.element.checkiftheAllplansAreCompleted(planId).size ==
                            planDetailsViewModel.element.getplandayactivity_details(planId).size)
                ) {
                    // The completion time is stored as epoch milliseconds from the current
                    // calendar.
                    val calendar: Calendar = Calendar.getInstance()
                    val mills = calendar.timeInMillis
                    daysDetailsViewModel.element.updatetoCompleteReading(planId, mills)
                }
                // Sets the home screen's all-completed flag and clears adchanger, and no
                // navigation happens on this path.
                plancompleted_all_home.value = true
                adchanger.value=false

            } else {

                if ((daysDetailsViewModel.element.checkiftheAllplansAreCompleted(planId).size ==
                            planDetailsViewModel.element.getplandayactivity_details(planId).size)
                ) {

                    val calendar: Calendar = Calendar.getInstance()
                    val mills = calendar.timeInMillis
                    daysDetailsViewModel.element.updatetoCompleteReading(planId, mills)
                }
                // Unfinished plans return to the plan description screen.
                navController.navigate(Screen.readingplansdesc.route)

            }

        }

        // Show an interstitial on first use, then only once the configured interval has passed
        if (utils.sharedHelper.getLong(mainActivity, utils.AD_KEY) == 0L) {
            // A stored value of 0 means no time has been saved yet, so the interstitial is shown
            // and the current time is saved.
            interstitial(mainActivity, loadinDialogAds.element)
            utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
        } else {
            // Compares the time since the saved value with the Intertial string resource, and
            // toInt throws if that resource is not an integer.
            val dur = getDuration(
                Calendar.getInstance().timeInMillis,
                utils.sharedHelper.getLong(mainActivity, utils.AD_KEY)
            )
            if (dur >= mainActivity.getString(R.string.Intertial).toInt()) {
                interstitial(mainActivity, loadinDialogAds.element)
                // Saving the current time starts the interval again from this showing.
                utils.sharedHelper.putLong(mainActivity, utils.AD_KEY, Calendar.getInstance().timeInMillis)
            }
        }

    }
}
