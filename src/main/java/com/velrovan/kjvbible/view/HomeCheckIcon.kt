/*
 * Draws a white icon that shows a check mark once dayTaskIncrement equals the number of entries in
 * the held day list, and a right arrow otherwise.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.velrovan.kjvbible.Entity.roomEntity.reading_bible_Entitys.planday_activity
import kotlin.jvm.internal.Ref

class HomeCheckIcon(
    private val dataByDay: Ref.ObjectRef<List<planday_activity>>
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (dayTaskIncrement.value == dataByDay.element.size) Icons.Default.Check else Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = Color.White
        )
    }
}
