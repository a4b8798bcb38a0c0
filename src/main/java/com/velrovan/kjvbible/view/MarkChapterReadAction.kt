/*
 * Records the current book and chapter as read when invoked as a no-argument callback. It shows
 * the mark-as-read popup, inserts the mark through the shared view model, then queries the model
 * again to refresh the mark button state.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.Entity.roomEntity.MarkAsReadEntity
import com.velrovan.kjvbible.view.utils.Companion.booknum
import com.velrovan.kjvbible.view.utils.Companion.markAsReadPopup
import com.velrovan.kjvbible.viewModel.mark_viewModel
import kotlin.jvm.internal.Ref

class MarkChapterReadAction(private val marker: Ref.ObjectRef<mark_viewModel>):()->Unit {
    override fun invoke() {
        markusReadRefreshStop = 0
        adchanger.value = false
        commonpopupvariable.value = markAsReadPopup

        // The entity holds 0 as its first value and the current book and chapter numbers.
        val marked = MarkAsReadEntity(0, booknum.value, chapernum.value)
        marker.element.insertnewmark(marked)

        // The lookup runs after the insert call, so it sees the same book and chapter that were
        // just marked.
        markbutton = marker.element.finder(booknum.value, chapernum.value)

    }
}
