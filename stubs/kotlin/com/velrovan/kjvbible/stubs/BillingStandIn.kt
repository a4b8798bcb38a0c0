// STAND-IN for the store's billing service (no real purchases): every purchase it is asked for
// answers unpaid. Only a test's own call to answerPaidForTest(true) makes it answer paid.
package com.velrovan.kjvbible.stubs

import android.os.Handler
import android.os.Looper

object BillingStandIn {
    @Volatile
    private var paid = false

    /** For tests only. */
    fun answerPaidForTest(value: Boolean) {
        paid = value
    }

    /** Starts the purchase of productId; result gets whether it was paid, later, on the main thread. */
    fun launchPurchase(productId: String, result: (Boolean) -> Unit) {
        val answer = paid
        Handler(Looper.getMainLooper()).post { result(answer) }
    }
}
