package com.velrovan.kjvbible.view


internal object CalendarSampleDismissOtherFestivalPopup : Function0<Unit> {
    /**
     * Hides popupfestival1, with the same effect as CalendarSampleCloseOtherFestivalPopup.
     */
    override fun invoke() {
        popupfestival1.value = false
    }
}
