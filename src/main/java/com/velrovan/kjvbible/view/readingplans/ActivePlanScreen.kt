/*
 * Lists the reading plans returned by getActivePlans, and each card shows two counts and opens its
 * plan on click. The view model comes from the activity's ViewModelProvider, so it is the instance
 * shared with other screens of this activity. The plans are fetched once, when the screen enters.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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

/** The plans started and not completed, with how many of their readings are read. */
@Composable
fun ActivePlanScreen(mainActivity: MainActivity, navController: NavHostController) {
    val status = remember { ViewModelProvider(mainActivity)[readingplans_daysdetails_and_status_viewmodel::class.java] }
    val plans = remember { status.getActivePlans() }
    Column(Modifier.fillMaxSize()) {
        PlansTopBar(stringResource(R.string.active_plans), PopBackStackAction(navController))
        // An empty result shows this note above an empty list.
        if (plans.isEmpty()) Text(stringResource(R.string.no_active_plans), Modifier.padding(12.dp))
        LazyColumn(Modifier.fillMaxSize()) {
            items(plans) { plan ->
                val read = stringResource(
                    R.string.days_read, status.checkiftheAllplansAreCompleted(plan.planId).size, status.getPlanStatus(plan.planId).size
                )
                // The card colour comes from the current theme, not from the plan.
                PlanCard(plan.planName, read, parseColor(theme.value)) { openPlan(navController, plan.planId) }
            }
        }
    }
}
