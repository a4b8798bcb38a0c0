package com.velrovan.kjvbible.view

// Menus: flags the hamburger menu's route (MenuScreenHomeComposable) resets on each composition.

@JvmField
var oneTimeCall = false
@JvmField
var demourl = ""

fun setOneTimeCall(value: Boolean) {
    oneTimeCall = value
}

fun setDemourl(value: String) {
    demourl = value
}
