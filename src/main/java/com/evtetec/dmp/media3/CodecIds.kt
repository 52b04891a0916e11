package com.evtetec.dmp.media3

/**
 * Object containing a list of codec IDs used in the Media3 player.
 */
object CodecIds {
    /**
     * Codec identifier strings as they appear in a format's codecs attribute; AVC and HEVC each
     * have two variants.
     */
    const val AVC1: String = "avc1"
    const val AVC2: String = "avc2"
    const val HVC1: String = "hvc1"
    const val HEV1: String = "hev1"
    const val VP09: String = "vp09"
    const val AV01: String = "av01"
}
