/*
 * Lists the ad lifecycle stages, from pod request through playback end.
 */
package com.jalnovo.sdk.media.qoe

enum class AdActivity {
    adPodRequested,
    adPodFetched,
    adMultivariantFetched,
    adVariantFetched,
    adPlaybackStarted,
    adPlaybackEnded
}
