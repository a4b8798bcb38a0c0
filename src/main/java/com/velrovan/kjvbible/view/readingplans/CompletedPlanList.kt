/*
 * Lists the completed plans from the status view model as cards in the theme colour, each showing
 * its completion date. When there are none, a spacer and a message appear above the list, which
 * then holds only its end spacer. Tapping a card calls openPlan to open that plan's description.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.PopBackStackAction
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplans_daysdetails_and_status_viewmodel
import java.text.DateFormat
import java.util.Date

/** The plans completed, the latest first, with the date each was completed. */
@Composable
fun completedPlans(mainActivity: MainActivity, navController: NavHostController) {
    val status = remember { ViewModelProvider(mainActivity)[readingplans_daysdetails_and_status_viewmodel::class.java] }
    // The list is remembered with no key, so it loads once per entry into composition; a plan
    // completed while this screen stays composed appears only after the screen re-enters.
    val plans = remember { status.getCompletedPlans() }
    val singletons = ComposableSingletonsCompletedPlansKt
    Column(Modifier.fillMaxSize()) {
        PlansTopBar(stringResource(R.string.completed_plans), PopBackStackAction(navController), singletons.backArrow)
        // The message is added above the LazyColumn rather than replacing it, so the list's end
        // spacer is still composed.
        if (plans.isEmpty()) {
            (singletons.emptySpacer as @Composable () -> Unit)()
            Text(stringResource(R.string.no_completed_plans), Modifier.padding(12.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(plans) { plan ->
                (singletons.itemSpacer as @Composable () -> Unit)()
                // Date reads timestamp as milliseconds since the epoch, and getDateInstance
                // formats it in the default locale and time zone.
                PlanCard(plan.planName, DateFormat.getDateInstance().format(Date(plan.timestamp)), parseColor(theme.value)) {
                    openPlan(navController, plan.planId)
                }
            }
            item { singletons.endSpacer(this, currentComposer, 0) }
        }
    }
}
