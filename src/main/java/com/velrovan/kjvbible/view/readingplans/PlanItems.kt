package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import com.velrovan.kjvbible.R
import com.velrovan.kjvbible.getNonScaledSp
import com.velrovan.kjvbible.navigation.Screen
import com.velrovan.kjvbible.view.dayTaskIncrement
import com.velrovan.kjvbible.view.indexvalue
import com.velrovan.kjvbible.view.plancompleted_all_home
import com.velrovan.kjvbible.view.showOnedayCompletedPopup
import com.velrovan.kjvbible.view.theme
import com.velrovan.kjvbible.view.utils

// The pieces the reading-plan screens share.

/**
 * A composableLambdaInstance typed as the function its singleton field declares. A cast with "as"
 * to Function3 fails at run time, as the instance is a Function2 as well.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableSingleton(lambda: Any): T = lambda as T

internal fun parseColor(color: String) = Color(android.graphics.Color.parseColor(color))

/** A screen's top bar in the theme colour: back (with the screen's arrow singleton, if any), title, actions. */
@Composable
internal fun PlansTopBar(title: String, back: () -> Unit, backIcon: Function2<Composer, Int, Unit>? = null, actions: @Composable RowScope.() -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().height(56.dp).background(parseColor(theme.value)).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val description = stringResource(R.string.reading_plans_back)
        IconButton(onClick = back, modifier = Modifier.semantics { contentDescription = description }) {
            if (backIcon != null) (backIcon as @Composable () -> Unit)()
            else Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null, tint = Color.White)
        }
        Text(title, Modifier.weight(1f).padding(start = 8.dp), color = Color.White, fontSize = getNonScaledSp(20), fontWeight = FontWeight.Bold)
        actions()
    }
}

/** A plan in a list: its name on a strip of its category's colour, and a line under it. */
@Composable
internal fun PlanCard(name: String, line: String, color: Color, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp).clickable(onClick = onClick), elevation = 3.dp) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.background(color).padding(8.dp).height(44.dp)) {}
            Column(Modifier.padding(10.dp)) {
                Text(name, fontWeight = FontWeight.Bold, fontSize = getNonScaledSp(utils.text_size_16))
                Text(line, color = Color.Gray, fontSize = getNonScaledSp(utils.text_size_14))
            }
        }
    }
}

/** Opens a plan's description. */
internal fun openPlan(navController: NavController, id: String) {
    planId = id
    navController.navigate(Screen.readingplansdesc.route)
}

/** Opens Home in plan mode at the first reading of the plan's day. */
internal fun openPlanDay(navController: NavController, readings: List<planday_activity>, day: Int) {
    currentday = day
    indexvalue.value = readings.indexOfFirst { it.day == day }
    dayTaskIncrement.value = 1
    showOnedayCompletedPopup.value = false
    plancompleted_all_home.value = false
    val reading = readings[indexvalue.value]
    navController.navigate("${Screen.home.route}/${reading.booknum}/${reading.chapternum}/null /null ")
}
