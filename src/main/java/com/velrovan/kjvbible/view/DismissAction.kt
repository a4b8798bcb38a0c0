/*
 * Callback whose invoke does nothing, for wherever a no-op Function0 is needed.
 */
package com.velrovan.kjvbible.view

import kotlin.jvm.functions.Function0

object DismissAction:Function0<Unit>{
    override fun invoke() {

    }
}
