/*
 * Click handler that sets a one-time home-screen flag, clears counter, resets
 * objectForNavigationHelper from 1 to 0, then toggles bookListPopup's target state on the given
 * scope.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeOnClickAction(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        counter.value = false
        if (objectForNavigationHelper == 1) {
            objectForNavigationHelper = 0
        }

        try {
            // If currentState is not a Boolean, the cast throws, the catch prints the trace, and
            // the popup is left unchanged.
            if (bookListPopup.currentState as Boolean) {
                scope.launch {
                    bookListPopup.targetState = false
                }
            } else {
                scope.launch {
                    bookListPopup.targetState = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
