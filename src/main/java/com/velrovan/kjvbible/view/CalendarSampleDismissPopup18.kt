package com.velrovan.kjvbible.view


internal object CalendarSampleDismissPopup18 : Function0<Unit> {
    /**
     * Hides popupfestival, with the same effect as CalendarSampleDismissPopup16.
     */
    override fun invoke() {
        popupfestival.value = false
    }
}
