package com.velrovan.kjvbible.view

import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by the Bible list screen.
internal object ComposableSingletonsBibleListScreen {
    /**
     * Each key must differ from the others in this object. false turns off tracking, which fits
     * lambdas that read no state.
     */
    internal val lambda1 = composableLambdaInstance(1356210291, false, ::BibleListScreenLambda1)
    internal val lambda2 = composableLambdaInstance(-852891024, false, ::BibleListScreenLambda2)
    internal val lambda3 = composableLambdaInstance(-1984647578, false, ::BibleListScreenLambda3)
    internal val lambda4 = composableLambdaInstance(1093960665, false, ::BibleListScreenLambda4)
    internal val lambda5 = composableLambdaInstance(461742107, false, ::BibleListScreenLambda5)
    internal val lambda6 = composableLambdaInstance(-1150297645, false, ::BibleListScreenLambda6)
    internal val lambda7 = composableLambdaInstance(1312225143, false, ::BibleListScreenLambda7)
}
