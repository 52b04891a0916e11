package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

/**
 * The error category reported with a playback error event; names serialize verbatim, unknown covers what no category fits.
 */
@Keep
enum class QoePlaybackError {
    adBeaconError,
    adServerError,
    ageNotVerified,
    authenticationExpired,
    authorizationExpired,
    blackout,
    concurrency,
    contentNotAvailable,
    drmDecryption,
    drmExpiredLicense,
    drmHdcp,
    drmOther,
    drmSecurityLevel,
    dxcSimIdCreative,
    gdprConsentConflict,
    locationAcquisitionError,
    locationNotAllowed,
    loginRequired,
    mediaNotAllowed,
    networkFailure,
    notEntitled,
    parentalControlsRestricted,
    pcon,
    pinExpired,
    profileMissing,
    profilePersonalInfoMissing,
    profilePinMissing,
    requestBlocked,
    requestTemporarilyBlocked,
    serviceError,
    temporarilyThrottled,
    temporarilyUnavailable,
    unexpectedError,
    unknown,
    upgradeRequired,
}
