/*
 * Lifecycle states a playback service reports through its data source.
 */
package com.evtetec.dmp

enum class PlaybackServiceState {
    Uninitialized,
    Initialized,
    Failed
}
