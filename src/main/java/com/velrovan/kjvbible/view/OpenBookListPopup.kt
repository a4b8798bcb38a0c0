package com.velrovan.kjvbible.view

/**
 * Not suspending; setting targetState starts the popup transition.
 */
fun openBookListPopup() {

    bookListPopup.targetState = true

}
