package com.fentatia.player.tracks

/**
 * The kind of a [Track]. The ordinal indexes per-type slots (AdAwareTrackSelector keeps one
 * pending selection per type), so every kind has its own entry.
 */
enum class TrackType {
    Video,
    Audio,
    Subtitle,

    /**
     * Any other track, such as metadata; TrackList keeps these as misc tracks.
     */
    Misc
}
