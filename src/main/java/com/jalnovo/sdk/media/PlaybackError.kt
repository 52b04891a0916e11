package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * Why playback failed, as the player reports it; each value maps one to one to a QoePlaybackError.
 */
@Keep
enum class PlaybackError {
    drmHdcp,
    drmDecryption,
    drmExpiredLicense,
    drmSecurityLevel,
    drmOther,
    networkFailure,
    serviceError,
    authorizationExpired,
    concurrency,
    pcon,
    blackout,
    notEntitled,
    contentNotAvailable,
    dxcSimIdCreative,
    unknown,
}
