/*
 * Marks a reading plan finished once all its days are done, then returns to the plan description
 * screen. invoke compares the size of the list from checkiftheAllplansAreCompleted for the shared
 * planId with the number of plan day activities. Only when the two sizes match does it store
 * completion with the current time. Both view models are read through Ref holders, which must be
 * filled before invoke runs.
 */
package com.velrovan.kjvbible.view

import androidx.navigation.NavController

import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.readingplans.planId
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel

import java.util.Calendar

import kotlin.jvm.internal.Ref

internal class CompleteAndOpenPlanAction(
    private val readingplansDaysdetailsAndStatusViewmodelObj: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel>,
    private val readplanPlandetailsViewmodelObj: Ref.ObjectRef<readingplanactivity_viewmodel>,
    private val navController: NavController,
) {
    operator fun invoke() {
        // Only the list sizes are compared, so 7 entries against 7 plan days counts as complete.
        // Each element!! throws if its holder is still null.
        if (readingplansDaysdetailsAndStatusViewmodelObj.element!!.checkiftheAllplansAreCompleted(
                planId
            ).size == readplanPlandetailsViewmodelObj.element!!.getplandayactivity_details(
                planId
            ).size
        ) {
            // Wall-clock epoch milliseconds from the default Calendar.
            val currentTimeMillis = Calendar.getInstance().timeInMillis
            readingplansDaysdetailsAndStatusViewmodelObj.element!!.updatetoCompleteReading(
                planId,
                currentTimeMillis
            )
        }
        // Returning to the plan and closing the popup happen whether or not the plan was marked complete.
        navController.popBackStack(Screen.readingplansdesc.route, false)
        showOnedayCompletedPopup.value = false
    }
}
