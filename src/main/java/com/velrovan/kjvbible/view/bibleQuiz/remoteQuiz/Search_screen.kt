package com.velrovan.kjvbible.view.bibleQuiz.remoteQuiz

import androidx.compose.runtime.Composable

/**
 * Emits nothing. It is a no-op content lambda for a composable parameter.
 */
internal val searchScreenEmptyContent: @Composable () -> Unit = {}
