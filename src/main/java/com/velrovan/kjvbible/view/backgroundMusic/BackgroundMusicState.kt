/*
 * Tracks whether background music is playing or paused, with no third state such as stopped.
 */
package com.velrovan.kjvbible.view.backgroundMusic

enum class BackgroundMusicState{
    Play,
    Pause,
}
