/*
 * Holds one composable lambda instance for each of the four CompletedPlans pieces. Each is built
 * by composableLambdaInstance with the key its object's traceEventStart uses, and with false as
 * the second argument.
 */
package com.velrovan.kjvbible.view.readingplans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsCompletedPlansKt {
    var backArrow: Function2<Composer, Int, Unit> = composableLambdaInstance(-760342092, false, CompletedPlansBackArrow) as Function2<Composer, Int, Unit>

    var emptySpacer: Function2<Composer, Int, Unit> = composableLambdaInstance(431953053, false, CompletedPlansEmptySpacer) as Function2<Composer, Int, Unit>

    /**
     * endSpacer takes a LazyItemScope first, so it is typed as Function3 and passed through
     * composableSingleton instead of a plain cast.
     */
    var endSpacer: Function3<LazyItemScope, Composer, Int, Unit> = composableSingleton(composableLambdaInstance(1296309735, false, CompletedPlansEndSpacer))

    var itemSpacer: Function2<Composer, Int, Unit> = composableLambdaInstance(-986306550, false, CompletedPlansItemSpacer) as Function2<Composer, Int, Unit>
}
