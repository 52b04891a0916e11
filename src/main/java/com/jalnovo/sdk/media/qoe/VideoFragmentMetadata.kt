package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Metadata of a video fragment in a [VideoFragmentSnapshotEvent]; no caller reads a field of it.
 */
@Keep
@JsonClass(generateAdapter = true)
class VideoFragmentMetadata
