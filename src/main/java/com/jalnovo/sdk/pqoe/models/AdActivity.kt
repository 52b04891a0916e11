/*
 * Enumerates ad activity values; @Keep stops code shrinking from removing or renaming constants.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * Possible Ad activity values.
 */
@Keep
enum class AdActivity
{
    adMultivariantFetched,
    adPlaybackEnded,
    adPlaybackStarted,
    adPodFetched,
    adPodRequested,
    adVariantFetched;
}
