/*
 * Shows the plans of one category: it finds the category whose categoryId matches the current
 * categoryId and draws a top bar with that category's title and a back arrow that pops the back
 * stack. Below the bar it lists each plan of the category as a card in the category's colour,
 * showing the plan's day count. Tapping a card calls openPlan, which stores the plan id that the
 * description screen reads.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.PopBackStackAction
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel

/** The plans of the category picked on the plans home (categoryId). */
@Composable
fun plansbycategory(mainActivity: MainActivity, navController: NavHostController) {
    // ViewModelProvider on the activity returns the activity-scoped instance, so this screen
    // shares its state with other screens of the same activity.
    val details = remember { ViewModelProvider(mainActivity)[readingplanactivity_viewmodel::class.java] }
    // The lookup is keyed on categoryId and reruns when it changes; if no category matches, the
    // screen returns and draws nothing.
    val category = remember(categoryId) { details.getCategories().firstOrNull { it.categoryId == categoryId } } ?: return
    val plans = remember(categoryId) { details.getPlansOfCategory(categoryId) }
    val singletons = ComposableSingletonsPlansbycategoryKt
    Column(Modifier.fillMaxSize()) {
        PlansTopBar(category.categoryTitle, PopBackStackAction(navController), singletons.backArrow)
        LazyColumn(Modifier.fillMaxSize()) {
            // parseColor calls Android's Color.parseColor, which throws on a colour string it
            // cannot parse.
            items(plans) { plan ->
                PlanCard(plan.planName, stringResource(R.string.days_count, plan.planDaysCount), parseColor(category.categoryColor)) {
                    openPlan(navController, plan.planId)
                }
            }
            // A trailing spacer item comes after the last card.
            item { singletons.endSpacer(this, currentComposer, 0) }
        }
    }
}
