/*
 * Closes the shared popup, then ends the app by finishing every activity in the task and this
 * activity.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.MainActivity

internal class HomeExitApp(
    private val mainActivity: MainActivity
) : () -> Unit {
    override fun invoke() {
        // The popup state is reset first, so it is already closed when the activity goes away.
        commonpopupvariable.value = utils.closeCommonPopup
        mainActivity.finishAffinity()
        return mainActivity.finish()
    }
}
