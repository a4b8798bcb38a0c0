/*
 * Renders an empty spacer with 15dp padding on every side, so it takes up 30dp by 30dp.
 * ComposableSingletonsCompletedPlansKt wraps it as emptySpacer under key 431953053, the same key
 * passed to traceEventStart, and invoke is reached through that wrapper.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal object CompletedPlansEmptySpacer: Lambda<Unit>(2), Function2<Composer?, Int?, Unit>  {
    override fun invoke(composer: Composer?, changed: Int?) {
        // With changed=3, 3 and 0xb = 3, which is not 2, so the spacer is drawn even when the
        // composer could skip.
        if((changed!! and 0xb)==2 && composer!!.skipping){
            composer!!.skipToGroupEnd()

        }else{
            if (isTraceInProgress()) {
                traceEventStart(431953053, changed, -1, "com.velrovan.kjvbible.view.readingplans.ComposableSingletons\$CompletedPlansKt.lambda-2.<anonymous> (completedPlans.kt:1)")
            }
            // The cast lets the composable lambda be called directly with the current composer and
            // a changed value of 0.
            val content: @Composable () -> Unit = { Spacer(Modifier.padding(15.dp)) }
            (content as (Composer, Int) -> Unit)(composer!!, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }


}
