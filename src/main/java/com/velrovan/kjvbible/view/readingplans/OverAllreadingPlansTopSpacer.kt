/*
 * Renders the 15dp-padded spacer held as topSpacer in ComposableSingletonsOverAllreadingPlansKt,
 * sharing key 219270054 with its traceEventStart call. Its body is separate from the end spacer's,
 * so changing one size leaves the other as it is.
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

internal object OverAllreadingPlansTopSpacer: Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int?,Unit>  {
    override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int?) {
        // Any value with bit 6 set, such as 64 + 16 = 80, masks to 80 and forces drawing.
        if((changed!! and 0x51)==16 && composer!!.skipping){
            composer!!.skipToGroupEnd()

        }else{
            if (isTraceInProgress()) {
                traceEventStart(219270054, changed, -1, "com.velrovan.kjvbible.view.readingplans.ComposableSingletons\$OverAllreadingPlansKt.lambda-2.<anonymous> (overAllreadingPlans.kt:200)")
            }
            // The lambda is rebuilt on each call that is not skipped and runs at once with changed
            // 0.
            val content: @Composable () -> Unit = { Spacer(Modifier.padding(15.dp)) }
            (content as (Composer, Int) -> Unit)(composer!!, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }


}
