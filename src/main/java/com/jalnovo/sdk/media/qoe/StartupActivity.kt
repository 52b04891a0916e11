package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The startup step a [PlaybackStartupEventData] reports; QOEEventFactory adds the fields of each
 * step.
 */
@Keep
enum class StartupActivity {
    requested,
    initialized,
    preparing,
    drmCertificateFetched,
    ready,
    reattempt,
    multiVariantPlaylistFetched,
    fetched,
    drmKeyFetched,
    variantFetched,
}
