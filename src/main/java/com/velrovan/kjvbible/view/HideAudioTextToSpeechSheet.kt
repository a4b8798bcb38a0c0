/*
 * Sets the shared chooseaudiotexttospeechsheet flag to false; callers must be in a coroutine.
 */
package com.velrovan.kjvbible.view

suspend fun hide_audio_textto_speechsheet() {
    chooseaudiotexttospeechsheet.value = false
}
