/*
 * Draws a white left-arrow icon whose width and height come from utils.iconfortopbar in dp.
 * ComposableSingletonsCompletedPlansKt passes this object to composableLambdaInstance as
 * backArrow, and invoke is then called with a composer and a changed bitmask. invoke either jumps
 * to the group end or renders the icon, inside a trace span when tracing is on.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.velrovan.kjvbible.view.utils
import kotlin.jvm.internal.Lambda

internal object CompletedPlansBackArrow: Lambda<Unit>(2),Function2<Composer?, Int?, Unit>  {
    override fun invoke(composer: Composer?, changed: Int?) {
        // Any odd changed value always renders, because bit 0 makes the masked result odd. For
        // example, changed=2 gives 2 and 0xb = 2, so the group is skipped only when the composer
        // is also skipping.
        if((changed!! and 0xb) == 2 && composer!!.skipping) {
            composer!!.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // This key matches backArrow in ComposableSingletonsCompletedPlansKt, so traces
                // line up with that instance.
                traceEventStart(-760342092, changed, -1, "com.velrovan.kjvbible.view.readingplans.ComposableSingletons\$CompletedPlansKt.lambda-1.<anonymous> (completedPlans.kt:1)")
            }
            val content: @Composable () -> Unit = { Icon(Icons.Default.KeyboardArrowLeft, "", Modifier.size(utils.iconfortopbar.dp), Color.White) }
            (content as (Composer, Int) -> Unit)(composer!!, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
