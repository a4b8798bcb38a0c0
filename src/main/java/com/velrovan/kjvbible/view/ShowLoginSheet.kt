/*
 * Suspending callback that opens the shared login bottom sheet when invoked.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
val showLoginSheet: suspend () -> Unit = { loginpageBottom.show() }
