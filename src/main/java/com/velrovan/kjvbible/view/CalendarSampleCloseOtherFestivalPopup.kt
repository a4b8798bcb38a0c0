package com.velrovan.kjvbible.view


internal object CalendarSampleCloseOtherFestivalPopup : Function0<Unit> {
    /**
     * Hides popupfestival1, with the same effect as CalendarSampleDismissOtherFestivalPopup.
     */
    override fun invoke() {
        popupfestival1.value = false
    }
}
