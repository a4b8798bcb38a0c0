package com.velrovan.kjvbible.view


internal object CalendarSampleDismissFestivalPopup : Function0<Unit> {
    /**
     * Hides popupfestival, with the same effect as CalendarSampleCloseFestivalPopup.
     */
    override fun invoke() {
        popupfestival.value = false
    }
}
