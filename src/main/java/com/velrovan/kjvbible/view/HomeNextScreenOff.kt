/*
 * Turns off the nextscreen flag by setting its value to false.
 */
package com.velrovan.kjvbible.view

private object HomeNextScreenOff : () -> Unit {
    override fun invoke() {
        nextscreen.value = false
    }
}
