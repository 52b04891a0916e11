/*
 * Lists output resolution buckets from None through Other, ending with Last.
 */
package com.jalvivik.nve.player.json

enum class VideoOutputResolution {
    None,
    Sd,
    Resolution720p,
    Resolution1080p,
    Resolution1440p,
    Resolution4k,
    Resolution5k,
    Resolution8k,
    Other,
    Last
}
