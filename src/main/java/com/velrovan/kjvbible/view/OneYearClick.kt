/*
 * Builds the click handler for the one-year plan card. The handler records the choice in shared
 * view state, then either opens the login sheet or starts billing.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal fun oneYearClick(mainActivity: MainActivity, loadinDialog: MutableState<Boolean>): () -> Unit = {
    buttonClick = "Sub Purchases"
    clickCard = 2; productId = mainActivity.resources.getString(R.string.product_one_year) ; monthDuration = "5"
    // No stored user id: ask for login before starting billing
    if (utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!.isEmpty()) {
        scopeSub.launch { loginpageBottom.show() }
    } else {
        loadinDialog.value = true
        // Passes the productId assigned just above, so that assignment must stay before this call.
        billingSetup(mainActivity, productId)
    }
}
