package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One composableLambdaInstance per lambda, created on first access. The spacers take a
 * LazyItemScope. Keys must stay unique and match each lambda's traceEventStart key.
 */
internal object ComposableSingletonsOverAllreadingPlansKt {
    var backArrow: Function2<Composer, Int, Unit> = composableLambdaInstance(1711376972, false, OverAllreadingPlansBackArrow) as Function2<Composer, Int, Unit>

    var topSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(219270054, false, OverAllreadingPlansTopSpacer))

    var endSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(-992102385, false, OverAllreadingPlansEndSpacer))

    var categorySpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(-543193731, false, OverAllreadingPlansCategorySpacer))
}
