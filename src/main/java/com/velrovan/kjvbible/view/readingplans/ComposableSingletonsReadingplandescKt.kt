package com.velrovan.kjvbible.view.readingplans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** The plan description's back button: lambda_1 the arrow, lambda_2 the round black card around it. */
internal object `ComposableSingletons$ReadingplandescKt` {
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-423377979, false, ReadingplandescLambda1) as Function2<Composer, Int, Unit>

    var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(407209288, false, ReadingplandescLambda2) as Function2<Composer, Int, Unit>
}
