/*
 * Lists a playback service's states: not yet set up, set up, or failed.
 */
package com.evtetec.dmp.rust

enum class MediaXPlaybackServiceState {
    Uninitialized, Initialized, Failed
}
