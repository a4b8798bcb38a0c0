/*
 * A private function object that returns its Int argument unchanged.
 */
package com.velrovan.kjvbible.view

private object IntIdentity : (Int) -> Int {
    override fun invoke(version:Int): Int {
        return version
    }
}
