package com.velrovan.kjvbible.view

import kotlin.jvm.functions.Function0

internal object CalendarSampleDismissPopup16 : Function0<Unit> {
    /**
     * Hides popupfestival, with the same effect as CalendarSampleDismissPopup18.
     */
    override fun invoke() {
        popupfestival.value = false
    }
}
