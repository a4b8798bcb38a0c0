/*
 * Closes the book list popup by setting its target state to false.
 */
package com.velrovan.kjvbible.view

internal suspend fun hideBookListPopup() {
    bookListPopup.targetState = false

}
