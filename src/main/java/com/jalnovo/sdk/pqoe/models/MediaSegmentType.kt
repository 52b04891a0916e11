/*
 * Kinds of media segment: audio, video, subtitle and iframe.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class MediaSegmentType {

    audio,

    iframe,

    subtitle,

    video
}
