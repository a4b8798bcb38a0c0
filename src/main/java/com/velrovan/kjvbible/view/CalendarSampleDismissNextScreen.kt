/*
 * Hides the next-screen view by setting the shared nextscreen flag to false.
 */
package com.velrovan.kjvbible.view


internal object CalendarSampleDismissNextScreen : Function0<Unit> {
    override fun invoke() {
        nextscreen.value= false
    }
}
