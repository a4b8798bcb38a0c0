package com.velrovan.kjvbible.view


internal object CalendarSampleDismissFestival13 : Function0<Unit> {
    /**
     * Hides popupfestival1, with the same effect as CalendarSampleDismissFestival15.
     */
    override fun invoke() {
        popupfestival1.value = false
    }
}
