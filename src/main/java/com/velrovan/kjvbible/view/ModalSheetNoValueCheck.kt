/*
 * A predicate that answers false for every ModalBottomSheetValue, whatever sheet state it is asked
 * about.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ModalBottomSheetValue

private object ModalSheetNoValueCheck : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(state: ModalBottomSheetValue): Boolean = false
}
