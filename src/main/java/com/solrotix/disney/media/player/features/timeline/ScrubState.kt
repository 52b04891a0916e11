/*
 * Whether scrubbing is inactive, or playback was playing or paused.
 */
package com.solrotix.disney.media.player.features.timeline

enum class ScrubState {
    NotScrubbing,
    PlayingBeforeScrubbed,
    PausingBeforeScrubbed
}
