package com.velrovan.kjvbible.view.image

/** The route of the screen last shown before an image screen (PrivacyScreenRoute records its own). */
@JvmField
var findPrevious_Screen = ""

fun setFindPrevious_Screen(route: String) {
    findPrevious_Screen = route
}
