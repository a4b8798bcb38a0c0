package com.velrovan.kjvbible.view


internal object CalendarSampleDismissPopup16 : Function0<Unit> {
    /**
     * Hides popupfestival, with the same effect as CalendarSampleDismissPopup18.
     */
    override fun invoke() {
        popupfestival.value = false
    }
}
