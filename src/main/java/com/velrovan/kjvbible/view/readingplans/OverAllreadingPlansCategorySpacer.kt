/*
 * Supplies the spacer with 6dp padding per side, 12dp square in total, that
 * ComposableSingletonsOverAllreadingPlansKt keeps as categorySpacer for lazy item content. Its key
 * -543193731 is used in both places.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

internal object OverAllreadingPlansCategorySpacer: Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int?,Unit>  {
    override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int?) {
        // With changed=48 (bits 4 and 5), 48 and 0x51 = 16, so the group skips when the composer
        // allows it. Bit 5 is outside the mask and has no effect.
        if((changed!! and 0x51)==16 && composer!!.skipping){
            composer!!.skipToGroupEnd()

        }else{
            if (isTraceInProgress()) {
                traceEventStart(-543193731, changed, -1, "com.velrovan.kjvbible.view.readingplans.ComposableSingletons\$OverAllreadingPlansKt.lambda-4.<anonymous> (overAllreadingPlans.kt:401)")
            }
            val content: @Composable () -> Unit = { Spacer(Modifier.padding(6.dp)) }
            (content as (Composer, Int) -> Unit)(composer!!, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }


}
