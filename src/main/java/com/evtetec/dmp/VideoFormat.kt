/*
 * Lists video codec and dynamic range variants, each carrying a MIME type string.
 */
package com.evtetec.dmp

/**
 * Several entries share one mimeType, so a MIME type alone cannot tell which entry is meant.
 */
public enum class VideoFormat constructor(public val mimeType: String) {
    Av1Hdr10("video/av01"),
    Av1Sdr("video/av01"),
    HevcDolbyVision20("video/dolby-vision"),
    HevcDolbyVision8("video/dolby-vision"),
    HevcDolbyVision5("video/dolby-vision"),
    HevcHdr10Plus("video/hevc"),
    HevcHdr10("video/hevc"),
    HevcSdr("video/hevc"),
    AvcSdr("video/avc"),
    Unknown("video/x-unknown")
}
