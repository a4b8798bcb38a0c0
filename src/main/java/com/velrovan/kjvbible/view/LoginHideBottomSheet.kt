/*
 * Dismisses the login bottom sheet through its ModalBottomSheetState; invoke suspends, so callers
 * must run it from a coroutine scope.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class LoginHideBottomSheet(private val loginPageBottom: ModalBottomSheetState) {
    suspend fun invoke() {
        loginPageBottom.hide()
    }
}
