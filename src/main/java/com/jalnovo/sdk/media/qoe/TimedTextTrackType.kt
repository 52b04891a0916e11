package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The kind of the timed text (subtitle) track selected; unknown when no track is selected.
 */
@Keep
enum class TimedTextTrackType {
    cc,
    forced,
    normal,
    sdh,
    unknown,
}
