package com.velrovan.kjvbible.view


internal object CalendarSampleEmpty20 : Function0<Unit> {
    /**
     * No-op callback for places that require a Function0.
     */
    override fun invoke() {
        // Intentionally does nothing
    }
}
