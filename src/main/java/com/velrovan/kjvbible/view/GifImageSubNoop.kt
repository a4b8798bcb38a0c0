/*
 * Holds a private do-nothing callback, so invoking it has no effect.
 */
package com.velrovan.kjvbible.view

private val gifImageSub: () -> Unit = {}
