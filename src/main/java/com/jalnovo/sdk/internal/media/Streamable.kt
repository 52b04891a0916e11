package com.jalnovo.sdk.internal.media

/**
 * A stream rendition that has a bitrate, in bits per second; the download's target bitrate is
 * chosen among such renditions.
 */
interface Streamable {
    val bitrate: Int
}
