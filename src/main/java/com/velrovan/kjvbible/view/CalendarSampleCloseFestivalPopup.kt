package com.velrovan.kjvbible.view


internal object CalendarSampleCloseFestivalPopup : Function0<Unit> {
    /**
     * Hides popupfestival, with the same effect as CalendarSampleDismissFestivalPopup.
     */
    override fun invoke() {
        popupfestival.value = false
    }
}
