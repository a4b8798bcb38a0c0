/*
 * Wraps ComposableSingletonsReadingplandescKt.backArrow in a black Card with fully rounded
 * corners, and is reached through invoke with a composer and a change bitmask. invoke skips to the
 * group end when the mask and composer allow it. Otherwise it builds the card lambda and calls it
 * with the composer and 0, inside a trace span while tracing.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal object ReadingplandescBackCard: Lambda<Unit>(2),Function2<Composer?, Int?, Unit>  {
    override fun invoke(composer: Composer?, changed: Int?) {
        // changed values of 2 or 6 both mask to 2 and can skip, because 6 = 0b110 and bit 2 lies
        // outside 0xb.
        if((changed!! and 0xb) ==2 && composer!!.skipping){
            composer!!.skipToGroupEnd()
        }else{
            if (isTraceInProgress()) {
                traceEventStart(407209288, changed, -1, "com.velrovan.kjvbible.view.readingplans.ComposableSingletons\$ReadingplandescKt.lambda-2.<anonymous> (readingplandesc.kt:474)")
            }
            // RoundedCornerShape(50) rounds each corner by 50 percent, so a square card renders as
            // a circle. The content is read from backArrow each time this runs.
            val content: @Composable () -> Unit = {
                Card(shape = RoundedCornerShape(50), backgroundColor = Color.Black, content = ComposableSingletonsReadingplandescKt.backArrow as @Composable () -> Unit)
            }
            (content as (Composer, Int) -> Unit)(composer!!, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
