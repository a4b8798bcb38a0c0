package com.velrovan.kjvbible.view

// Does nothing
private suspend fun TopAppBarCloseLaunch() {
}
