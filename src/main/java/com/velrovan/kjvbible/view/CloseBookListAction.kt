/*
 * Click handler that toggles the book-list popup. It first sets the one-time home-screen flag and
 * clears the navigation and counter state. It then asks the popup to close if it is currently
 * shown, or to open otherwise.
 */
package com.velrovan.kjvbible.view

import com.velrovan.kjvbible.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CloseBookListAction(
    private val mainActivity: MainActivity,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        utils.sharedHelper.putBoolean(
            mainActivity,
            "onetimeshowhomescreen",
            true
        )
        // Only a value of 1 is reset to 0; any other value is left as it is.
        if (objectForNavigationHelper == 1) objectForNavigationHelper =
            0
        counter.value = false

        try {
            if (bookListPopup.currentState



            ) { //next close popup


                scope.launch {
                    bookListPopup.targetState =
                        false
                }
            } else { //open popup


                scope.launch {
                    // Each opening resets the testament pager to page 0 before the popup is shown.
                    testmentpopuppagervalue.value = 0;
                    bookListPopup.targetState = true


                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
