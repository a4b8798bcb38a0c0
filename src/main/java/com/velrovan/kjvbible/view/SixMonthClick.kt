/*
 * Builds the click handler for the six-month plan card. It sets clickCard to 1 and the matching
 * product id before the login check.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import com.velrovan.kjvbible.MainActivity
import com.velrovan.kjvbible.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal fun sixMonthClick(mainActivity: MainActivity, loadinDialog: MutableState<Boolean>): () -> Unit = {
    buttonClick = "Sub Purchases"
    clickCard = 1; productId = mainActivity.resources.getString(R.string.product_six_month) ; monthDuration = "4"
    // No stored user id: ask for login before starting billing
    if (utils.sharedHelper.getString(mainActivity, utils.USER_ID)!!.isEmpty()) {
        scopeSub.launch { loginpageBottom.show() }
    } else {
        // Shows the loading dialog before billing starts. Nothing in this handler sets it back to
        // false.
        loadinDialog.value = true
        billingSetup(mainActivity, productId)
    }
}
