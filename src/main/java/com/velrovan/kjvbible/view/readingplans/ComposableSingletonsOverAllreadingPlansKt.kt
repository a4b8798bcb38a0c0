package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One composableLambdaInstance per lambda, created on first access. lambda_2 to lambda_4 take a
 * LazyItemScope. Keys must stay unique and match each lambda's traceEventStart key.
 */
internal object `ComposableSingletons$OverAllreadingPlansKt` {
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1711376972, false, OverAllreadingPlansLambda1) as Function2<Composer, Int, Unit>

    var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(219270054, false, OverAllreadingPlansLambda2))

    var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(-992102385, false, OverAllreadingPlansLambda3))

    var lambda_4: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(-543193731, false, OverAllreadingPlansLambda4))
}
