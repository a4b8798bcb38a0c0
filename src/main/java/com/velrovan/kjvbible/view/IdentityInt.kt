/*
 * A singleton function object that returns its Int argument unchanged.
 */
package com.velrovan.kjvbible.view

object IdentityInt : Function1<Int, Int> {

    override fun invoke(index: Int): Int {
        return index
    }
}
