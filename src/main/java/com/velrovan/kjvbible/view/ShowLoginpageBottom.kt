/*
 * Shows the shared loginpageBottom; being suspend, it needs a coroutine.
 */
package com.velrovan.kjvbible.view

suspend fun showLoginpageBottom() {

    loginpageBottom.show()


}
