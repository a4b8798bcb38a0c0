package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one composableLambdaInstance per lambda, built on first access to this object. Each key
 * must stay unique and equal the key that lambda passes to traceEventStart.
 */
internal object `ComposableSingletons$CompletedPlansKt` {
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-760342092, false, CompletedPlansLambda1) as Function2<Composer, Int, Unit>

    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(431953053, false, CompletedPlansLambda2) as Function2<Composer, Int, Unit>

    var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(1296309735, false, CompletedPlansLambda3))

    var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-986306550, false, CompletedPlansLambda4) as Function2<Composer, Int, Unit>
}
