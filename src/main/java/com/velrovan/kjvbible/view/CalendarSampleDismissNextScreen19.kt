package com.velrovan.kjvbible.view


internal object CalendarSampleDismissNextScreen19 : Function0<Unit> {
    /**
     * Sets nextscreen to false and changes no other state.
     */
    override fun invoke() {
        nextscreen.value= false
    }
}
