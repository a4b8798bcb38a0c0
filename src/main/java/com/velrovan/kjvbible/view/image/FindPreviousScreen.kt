package com.velrovan.kjvbible.view.image

/** The route of the screen the user came from, for the screens that go back to it. */
var findPreviousScreen = ""

fun setFindPrevious_Screen(route: String) {
    findPreviousScreen = route
}
