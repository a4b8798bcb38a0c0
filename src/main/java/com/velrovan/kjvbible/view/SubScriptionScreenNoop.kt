/*
 * Public do-nothing callback, so calling subScriptionScreen performs no work.
 */
package com.velrovan.kjvbible.view

val subScriptionScreen: () -> Unit = {}
