package com.velrovan.kjvbible.view

import kotlin.jvm.functions.Function0

internal object CalendarSampleDismissFestival13 : Function0<Unit> {
    /**
     * Hides popupfestival1, with the same effect as CalendarSampleDismissFestival15.
     */
    override fun invoke() {
        popupfestival1.value = false
    }
}
