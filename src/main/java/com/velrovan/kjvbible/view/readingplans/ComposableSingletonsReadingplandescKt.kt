package com.velrovan.kjvbible.view.readingplans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** The plan description's back button: backArrow the arrow, backCard the round black card around it. */
internal object ComposableSingletonsReadingplandescKt {
    var backArrow: Function2<Composer, Int, Unit> = composableLambdaInstance(-423377979, false, ReadingplandescBackArrow) as Function2<Composer, Int, Unit>

    var backCard: Function2<Composer, Int, Unit> = composableLambdaInstance(407209288, false, ReadingplandescBackCard) as Function2<Composer, Int, Unit>
}
