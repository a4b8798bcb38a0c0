/*
 * Click handler that passes the global planId and the current epoch-millisecond time to
 * updatetoCompleteReading. It then navigates back and resets the shared home state, so the next
 * render starts from the first plan entry.
 */
package com.velrovan.kjvbible.view

import androidx.navigation.NavController
import com.velrovan.kjvbible.view.readingplans.planId
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.util.Calendar
import kotlin.jvm.internal.Ref

internal class HomeCompleteReadingAction(
    private val readingPlansViewModelRef: Ref.ObjectRef<readingplans_daysdetails_and_status_viewmodel>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val currentTimeInMillisTime = Calendar.getInstance().timeInMillis

        readingPlansViewModelRef.element.updatetoCompleteReading(
            planId,
            currentTimeInMillisTime
        )

        // Because inclusive is false, the verse-read destination stays on the stack and only the
        // screens above it are removed.
        navController.popBackStack(utils.versereadscreenvalue, false)
        plancompleted_all_home.value = false

        indexvalue.value = 0
    }
}
