/*
 * Video resolutions; Moshi reads and writes each as a bare WIDTHxHEIGHT string, e.g. res1280x720
 * as 1280x720.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class PixelDimensions {
    @Json(name = "3840x2160") res3840x2160,
    @Json(name = "1920x1080") res1920x1080,
    @Json(name = "1280x720") res1280x720,
    @Json(name = "720x576") res720x576
}
