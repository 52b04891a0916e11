package com.solrotix.dss.player.manager.models

/**
 * How the playback manager plays its content.
 */
enum class PlaybackMode {
    DEFAULT
}
