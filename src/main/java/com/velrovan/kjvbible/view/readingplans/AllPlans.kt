/*
 * Lists every reading plan grouped under its category, and each card gives the plan's day count
 * and opens the plan on click. Categories and plans come once from the activity-scoped view model.
 * Each category adds a bold header, its matching plans and a spacer to the lazy list.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.view.PopBackStackAction
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel

/** Every plan, under its category. */
@Composable
fun overAllreadingPlans(mainActivity: MainActivity, navController: NavHostController) {
    val details = remember { ViewModelProvider(mainActivity)[readingplanactivity_viewmodel::class.java] }
    val categories = remember { details.getCategories() }
    val plans = remember { details.getPlans() }
    // The spacers and back arrow are composable lambdas held in that object; the spacers are
    // called directly with the item scope, the current composer and 0 as the change flags.
    val singletons = ComposableSingletonsOverAllreadingPlansKt
    Column(Modifier.fillMaxSize()) {
        PlansTopBar(stringResource(R.string.all_plans), PopBackStackAction(navController), singletons.backArrow)
        LazyColumn(Modifier.fillMaxSize()) {
            item { singletons.topSpacer(this, currentComposer, 0) }
            for (category in categories) {
                item { Text(category.categoryTitle, Modifier.padding(horizontal = 12.dp), fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.text_size_18)) }
                // Plans are matched by categoryId, so a plan whose id names no category is never
                // shown, and the order follows the category list, then the plan list.
                items(plans.filter { it.categoryId == category.categoryId }) { plan ->
                    PlanCard(plan.planName, stringResource(R.string.days_count, plan.planDaysCount), parseColor(category.categoryColor)) {
                        openPlan(navController, plan.planId)
                    }
                }
                item { singletons.categorySpacer(this, currentComposer, 0) }
            }
            item { singletons.endSpacer(this, currentComposer, 0) }
        }
    }
}
