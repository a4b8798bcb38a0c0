/*
 * Searches reading plans by name and lists the matches; when the query is blank it lists the plans
 * kept as recent searches instead. The query lives in composable state, and each new query text
 * recomputes the results through the view model. The recent list is read only once, when the
 * screen enters composition. Tapping a match records it as a recent search with the current time
 * and then opens it. Tapping a recent entry only opens it.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.view.PopBackStackAction
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.viewModel.readingBibleViewModel.readingplanactivity_viewmodel

/** Plans whose name holds the words typed; with nothing typed, the plans opened from here before. */
@Composable
fun readingplansearchScreen(mainActivity: MainActivity, navController: NavHostController) {
    // ViewModelProvider is keyed by the activity, so this returns the activity's shared
    // readingplanactivity_viewmodel, the same one the plans home asks for.
    val details = remember { ViewModelProvider(mainActivity)[readingplanactivity_viewmodel::class.java] }
    var query by remember { mutableStateOf("") }
    // Keyed on query, so a search runs once per distinct query text, not on every recomposition. A
    // blank query such as "   " gives an empty list without calling searchPlans. Other queries are
    // trimmed, so " psalms " searches for "psalms".
    val results = remember(query) { if (query.isBlank()) emptyList() else details.searchPlans(query.trim()) }
    // No key, so this is read once per entry into composition; a search recorded below shows here
    // only after the screen is opened again.
    val recent = remember { details.getRecentSearches() }
    val color = parseColor(theme.value)
    Column(Modifier.fillMaxSize()) {
        PlansTopBar(stringResource(R.string.reading_plans_search), PopBackStackAction(navController))
        // singleLine keeps the field on one line, so Enter adds no newline to the query.
        TextField(query, { query = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.reading_plans_search)) }, singleLine = true)
        LazyColumn(Modifier.fillMaxSize()) {
            // With a blank query the header appears only if there are recent plans; an empty
            // recent list leaves the screen without any message.
            if (query.isBlank()) {
                if (recent.isNotEmpty()) item { Text(stringResource(R.string.recent_searches), Modifier.padding(12.dp), fontWeight = FontWeight.Bold) }
                items(recent) { plan ->
                    PlanCard(plan.planName, plan.categoryTitle, color) { openPlan(navController, plan.planId) }
                }
            } else if (results.isEmpty()) {
                // Reached only for a non-blank query that matched nothing.
                item { Text(stringResource(R.string.no_plans_found), Modifier.padding(12.dp)) }
            } else {
                items(results) { plan ->
                    PlanCard(plan.planName, plan.categoryTitle, color) {
                        // The time is passed in epoch milliseconds; plans opened from the recent
                        // list above are not recorded again.
                        details.addRecentSearch(plan, System.currentTimeMillis())
                        openPlan(navController, plan.planId)
                    }
                }
            }
        }
    }
}
