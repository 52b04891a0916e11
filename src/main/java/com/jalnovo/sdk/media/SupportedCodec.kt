package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Available codecs
 */
@Keep
public enum class SupportedCodec {

    /**
     * H.264 codec.
     */
    @Json(name = "h.264")
    h264,

    /**
     * H.265 codec.
     */
    @Json(name = "h.265")
    h265,

    /**
     * VP9 codec.
     */
    @Json(name = "vp9")
    vp9

}
