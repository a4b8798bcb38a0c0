package com.velrovan.kjvbible.view

/** Accepts title input only while it is shorter than 26 characters. */
object SampleCalendarTitleFilter : (String) -> Unit {
    override operator fun invoke(it: String) {
        // Longer input is dropped whole, not truncated, so the old value stays.
        if (it.length < 26) {
            calendar_title.value = it
        }
    }
}
