/*
 * A click handler that hides adchanger, selects the mark-as-unread popup, and deletes the current
 * book and chapter mark.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.viewModel.mark_viewModel
import kotlin.jvm.internal.Ref

internal class MarkerToggleAction(
	private val marker: Ref.ObjectRef<mark_viewModel>,
) : () -> Unit {
	override fun invoke() {
		adchanger.value = false
		commonpopupvariable.value = utils.markAsUnreadPopup
		marker.element.deleter(utils.booknum.value, chapernum.value)
		// markbutton is queried again after the delete so that it reflects the stored state.
		markbutton = marker.element.finder(utils.booknum.value, chapernum.value)
	}
}
