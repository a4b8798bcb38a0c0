/*
 * Builds the reading plans home: a top bar with a search button, three fixed cards that open the
 * all, active and completed plan lists, and a two-column grid of categories taken from the shared
 * view model. The public wrapper takes a Composer and changed flags and runs the private
 * composable through a cast. The list's scroll state lives in package-level variables, so the
 * position outlives this composable, and readingplanhomescreenLazyListStatereinitialize decides
 * when a fresh state replaces it. Tapping a category writes its id to the shared categoryId and
 * then navigates to plansbycategory.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.PopBackStackAction
import com.velrovan.kjvbible.view.utils
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel

/** The reading plans' home: search, the all/active/completed lists and the categories. */
fun readingplanshome(mainActivity: MainActivity, navController: NavHostController, composer: Composer, changed: Int) {
    // A @Composable () -> Unit lambda is invoked at runtime as a function of (Composer, Int), so
    // this cast lets a plain function run it with the caller's composer and changed flags.
    val content: @Composable () -> Unit = { ReadingPlansHome(mainActivity, navController) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun ReadingPlansHome(mainActivity: MainActivity, navController: NavHostController) {
    // remember without keys loads the categories once per entry into composition; later changes to
    // the data are not picked up until the screen is composed anew.
    val categories = remember { ViewModelProvider(mainActivity)[readingplanactivity_viewmodel::class.java].getCategories() }
    // The state is replaced only while the flag is 0, and the flag is then set to 1. Later
    // recompositions and returns to this screen therefore keep the old scroll position, and
    // setting the flag back to 0 makes the next composition start at the top.
    if (readingplanhomescreenLazyListStatereinitialize == 0) {
        readingplanhomescreenLazyListState = LazyListState()
        readingplanhomescreenLazyListStatereinitialize = 1
    }
    Column(Modifier.fillMaxSize()) {
        PlansTopBar(stringResource(R.string.reading_plans), PopBackStackAction(navController)) {
            // The search button opens the plan search screen by its route.
            IconButton(onClick = { navController.navigate(Screen.readingplansearchScreen.route) }) {
                Icon(Icons.Default.Search, stringResource(R.string.reading_plans_search), tint = Color.White)
            }
        }
        LazyColumn(Modifier.fillMaxSize(), state = readingplanhomescreenLazyListState) {
            // Each pair joins a label resource to the Screen whose route the card opens, so adding
            // a pair here adds a card in this order.
            for ((label, route) in listOf(
                R.string.all_plans to Screen.overAllreadingPlans, R.string.active_plans to Screen.activePlanScreen,
                R.string.completed_plans to Screen.completedPlans
            )) {
                item {
                    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).clickable { navController.navigate(route.route) }, elevation = 2.dp) {
                        Text(stringResource(label), Modifier.padding(14.dp), fontWeight = FontWeight.Bold)
                    }
                }
            }
            item { Text(stringResource(R.string.reading_plan_categories), Modifier.padding(12.dp), fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.text_size_18)) }
            // gridItems gets the category count and 2 as the column count; its lambda receives an
            // index i into categories.
            gridItems(categories.size, 2) { i ->
                val category = categories[i]
                Card(
                    Modifier.padding(6.dp).height(90.dp).clickable {
                        // categoryId is set before navigate, so it already holds this category
                        // when the destination composes.
                        categoryId = category.categoryId
                        navController.navigate(Screen.plansbycategory.route)
                    },
                    backgroundColor = parseColor(category.categoryColor)
                ) {
                    Column(Modifier.padding(10.dp)) {
                        Text(category.categoryTitle, color = Color.White, fontWeight = FontWeight.Bold)
                        // plans_count is a format string filled with the category's plan_count.
                        Text(stringResource(R.string.plans_count, category.plan_count), color = Color.White)
                    }
                }
            }
        }
    }
}
