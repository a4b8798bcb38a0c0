package com.velrovan.kjvbible.view

/** Stores the note description field value. */
object SampleCalendarNoterFilter : (String) -> Unit {
    override operator fun invoke(it: String) {
        // Unlike the title, there is no length limit; blanks are rejected at save.
        calendar_noter.value = it
    }
}
