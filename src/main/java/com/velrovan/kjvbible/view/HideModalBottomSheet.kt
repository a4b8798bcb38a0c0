/*
 * Calls hide() on the shared modalBottomSheetStates; being suspend, it must run inside a
 * coroutine.
 */
package com.velrovan.kjvbible.view

suspend fun hide_modal_bottom_sheet() {
    modalBottomSheetStates.hide()
}
