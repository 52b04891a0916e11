package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * No caller names a value of this enum, so it has none here.
 */
@Keep
enum class SnapshotFragmentType
