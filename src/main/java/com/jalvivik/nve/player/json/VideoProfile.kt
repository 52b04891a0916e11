/*
 * Lists codec profile choices: None, two H264 profiles and two HEVC profiles.
 */
package com.jalvivik.nve.player.json

enum class VideoProfile {
    None,

    H264Main,
    H264High,

    HevcMain,
    HevcMain10
}
