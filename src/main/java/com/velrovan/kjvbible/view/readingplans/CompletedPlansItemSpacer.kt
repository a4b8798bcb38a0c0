/*
 * Renders an empty spacer with 6dp padding on each side, taking 12dp by 12dp. It is stored as
 * itemSpacer in ComposableSingletonsCompletedPlansKt under key -986306550, the same key
 * traceEventStart uses.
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

internal object CompletedPlansItemSpacer: Lambda<Unit>(2), Function2<Composer?, Int?, Unit>  {
    override fun invoke(composer: Composer?, changed: Int?) {
        // changed must be non-null for the mask test. A null composer throws here, or at the
        // composer!! in the else branch, so every call needs a real composer.
        if((changed!! and 0xb)==2 && composer!!.skipping){
            composer!!.skipToGroupEnd()

        }else{
            if (isTraceInProgress()) {
                traceEventStart(-986306550, changed, -1, "com.velrovan.kjvbible.view.readingplans.ComposableSingletons\$CompletedPlansKt.lambda-4.<anonymous> (completedPlans.kt:1)")
            }
            val content: @Composable () -> Unit = { Spacer(Modifier.padding(6.dp)) }
            (content as (Composer, Int) -> Unit)(composer!!, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
