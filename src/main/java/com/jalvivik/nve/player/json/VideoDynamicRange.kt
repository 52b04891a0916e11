/*
 * Names three dynamic-range kinds; the constants carry no data or behavior.
 */
package com.jalvivik.nve.player.json

enum class VideoDynamicRange {
    Standard,
    Hdr10,
    DolbyVersion5
}
