package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.stubs.BillingStandIn
import kotlinx.coroutines.CoroutineScope

// Subscription: the plan being bought and the sheets of the subscription screen.
var buttonClick = ""
var clickCard = -1
var productId = ""
var monthDuration = ""
lateinit var scopeSub: CoroutineScope
@OptIn(ExperimentalMaterialApi::class)
lateinit var loginpageBottom: ModalBottomSheetState

/** Preference key of the product the user has paid for ("" when none). */
const val SUBSCRIPTION_KEY = "subscription_product"

/** The loading dialog of the subscription screen, shown while a purchase runs. */
val subscriptionLoader: MutableState<Boolean> = mutableStateOf(false)

/** The product the user has paid for, as the subscription screen shows it. */
val subscribedProduct: MutableState<String> = mutableStateOf("")

/** Buys productId through billing; only a paid answer records the subscription. */
fun billingSetup(mainActivity: MainActivity, productId: String) {
    BillingStandIn.launchPurchase(productId) { paid ->
        subscriptionLoader.value = false
        if (paid) {
            utils.sharedHelper.putString(mainActivity, SUBSCRIPTION_KEY, productId)
            subscribedProduct.value = productId
            utils.ToastMessage(mainActivity, "Subscribed")
        } else {
            utils.ToastMessage(mainActivity, "Purchase not completed")
        }
    }
}
