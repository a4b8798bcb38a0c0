package com.velrovan.kjvbible.view


internal object CalendarSampleDismissFestival15 : Function0<Unit> {
    /**
     * Hides popupfestival1, with the same effect as CalendarSampleDismissFestival13.
     */
    override fun invoke() {
        popupfestival1.value = false
    }
}
