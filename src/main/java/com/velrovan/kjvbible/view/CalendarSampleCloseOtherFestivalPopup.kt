package com.velrovan.kjvbible.view


internal object CalendarSampleCloseOtherFestivalPopup : Function0<Unit> {
    /**
     * Hides popupOtherFestival, with the same effect as CalendarSampleDismissOtherFestivalPopup.
     */
    override fun invoke() {
        popupOtherFestival.value = false
    }
}
