/*
 * Opens the settings menu by setting both the shared settingMenu and sk flags to true; repeated
 * calls leave them true.
 */
package com.velrovan.kjvbible.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Opens the settings menu: `{ settingMenu.value = true; sk.value = true; coroutineScope.launch { } }`.
 **/
class TopAppBarSettingsMenu(
    private val coroutineScope: Ref.ObjectRef<CoroutineScope>,
) : () -> Unit {
    override fun invoke() {
        settingMenu.value = true
        sk.value = true
        coroutineScope.element.launch {
        }

    }
}
