/*
 * Builds the click handler for the three-month plan card, with clickCard 0. Otherwise it follows
 * the same steps as the one-year and six-month handlers.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal fun threeMonthClick(mainActivity: MainActivity, loadinDialog: MutableState<Boolean>): () -> Unit = {
    buttonClick = "Sub Purchases"
    clickCard = 0; productId = mainActivity.resources.getString(R.string.product_three_month) ; monthDuration = "2"
    // No stored user id: ask for login before starting billing
    if (utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!.isEmpty()) {
        // show() suspends, so it runs in a coroutine launched on scopeSub rather than directly in
        // this non-suspending lambda.
        scopeSub.launch { loginpageBottom.show() }
    } else {
        loadinDialog.value = true
        billingSetup(mainActivity, productId)
    }
}
