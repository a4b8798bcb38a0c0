/*
 * Marks the bottom share images shown again and resets the verse index.
 */
package com.velrovan.kjvbible.view

private object TopAppBarShareReset : Function0<Unit> {
    override fun invoke() {
        sharebottomimages.value = true
        verseindex = 0
    }
}
