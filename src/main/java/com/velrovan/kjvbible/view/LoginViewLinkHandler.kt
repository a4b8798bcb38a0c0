/*
 * Handles a link tap by storing the link in baseUrl and opening the web view bottom sheet.
 */
package com.velrovan.kjvbible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class LoginViewLinkHandler(
    private val baseUrl: MutableState<String>,
    private val webViewScope: CoroutineScope,
    private val webViewpageBottom: ModalBottomSheetState
) : (String) -> Unit {
    override fun invoke(link: String) {
        baseUrl.value = link
        // show() suspends, so it runs in a coroutine launched in webViewScope; baseUrl already
        // holds the new link when the sheet opens.
        webViewScope.launch { webViewpageBottom.show() }
    }
}
