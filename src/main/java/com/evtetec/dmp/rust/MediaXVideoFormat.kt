/*
 * Enumerates video formats that pair a codec with a dynamic range, plus Unknown.
 */
package com.evtetec.dmp.rust

enum class MediaXVideoFormat {
    Av1Hdr10,
    Av1Sdr,
    HevcDolbyVision20,
    HevcDolbyVision8,
    HevcDolbyVision5,
    HevcHdr10Plus,
    HevcHdr10,
    HevcSdr,
    AvcSdr,
    Unknown
}
