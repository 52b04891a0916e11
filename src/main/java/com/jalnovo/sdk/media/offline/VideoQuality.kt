package com.jalnovo.sdk.media.offline

import androidx.annotation.Keep

/**
 * The video quality of a download (see DownloadQualitySetting). No caller names a value of it, so
 * it has none here.
 */
@Keep
enum class VideoQuality
