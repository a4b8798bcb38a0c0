package com.velrovan.kjvbible.view

import androidx.compose.runtime.internal.composableLambdaInstance

// Cached composable lambdas used by the daily verse screen.
internal object ComposableSingletonsDailyVerse {
    /**
     * Keys must stay distinct within this object. false turns off tracking for these lambdas.
     */
    internal val lambda1 = composableLambdaInstance(1972898951, false, ::DailyVerseLambda1)
    internal val lambda2 = composableLambdaInstance(1258912817, false, ::DailyVerseLambda2)
    internal val lambda3 = composableLambdaInstance(-2102125099, false, ::DailyVerseLambda3)
    internal val lambda4 = composableLambdaInstance(1310364433, false, ::DailyVerseLambda4)
    internal val lambda5 = composableLambdaInstance(1186940397, false, ::DailyVerseLambda5)
}
