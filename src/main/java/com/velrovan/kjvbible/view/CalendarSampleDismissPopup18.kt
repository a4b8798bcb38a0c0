package com.velrovan.kjvbible.view

import kotlin.jvm.functions.Function0

internal object CalendarSampleDismissPopup18 : Function0<Unit> {
    /**
     * Hides popupfestival, with the same effect as CalendarSampleDismissPopup16.
     */
    override fun invoke() {
        popupfestival.value = false
    }
}
