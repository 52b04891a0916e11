/*
 * Six player states, from Starting through Playing, Paused and Buffering to Closed.
 */
package com.jalvivik.androidmediaplugin.data

enum class PlayerState {
    Starting,
    Playing,
    Paused,
    Buffering,
    Closing,
    Closed
}
