package com.velrovan.kjvbible.view

import kotlin.jvm.functions.Function0

internal object CalendarSampleDismissNextScreen19 : Function0<Unit> {
    /**
     * Sets nextscreen to false and changes no other state.
     */
    override fun invoke() {
        nextscreen.value= false
    }
}
