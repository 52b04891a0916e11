package com.jalvivik.nve.player.json

/**
 * Enumeration of codec types for audio tracks.
 */
enum class AudioCodecs {
    /**
     * Declaration order sets each ordinal, so reordering changes any value that stores or compares
     * ordinals.
     */
    None,
    Eac3,
    Aac,
    Ac3,
    Atmos
}
