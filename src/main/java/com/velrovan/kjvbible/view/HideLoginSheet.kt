/*
 * Suspending callback that hides the shared login bottom sheet when invoked.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
val hideLoginSheet: suspend () -> Unit = { loginpageBottom.hide() }
