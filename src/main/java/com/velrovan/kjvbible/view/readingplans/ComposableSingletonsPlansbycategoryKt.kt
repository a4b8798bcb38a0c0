/*
 * Holds two Plansbycategory instances: a two-argument back arrow and an end spacer that also takes
 * a LazyItemScope. Each key equals the one its object passes to traceEventStart.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsPlansbycategoryKt {
    var backArrow: Function2<Composer, Int, Unit> = composableLambdaInstance(92898852, false, PlansbycategoryBackArrow) as Function2<Composer, Int, Unit>

    var endSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(-26481556, false, PlansbycategoryEndSpacer))
}
