package com.velrovan.kjvbible.view


internal object CalendarSampleNoOp : Function0<Unit> {
    /**
     * No-op callback for places that require a Function0.
     */
    override fun invoke() {
        // Intentionally does nothing
    }
}
