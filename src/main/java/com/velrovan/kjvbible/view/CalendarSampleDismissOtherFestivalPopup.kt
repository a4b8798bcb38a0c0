package com.velrovan.kjvbible.view


internal object CalendarSampleDismissOtherFestivalPopup : Function0<Unit> {
    /**
     * Hides popupOtherFestival, with the same effect as CalendarSampleCloseOtherFestivalPopup.
     */
    override fun invoke() {
        popupOtherFestival.value = false
    }
}
