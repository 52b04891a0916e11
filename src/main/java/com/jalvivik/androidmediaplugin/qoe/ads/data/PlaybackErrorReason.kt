/*
 * Enumerates the reasons a playback error can be reported under. These range from DRM and network
 * failures to entitlement, account and ad problems, with unknown as the last entry.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

/**
 * Declaration order sets each ordinal, so inserting a constant shifts the ordinals of every
 * constant after it.
 */
public enum class PlaybackErrorReason {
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
    ageNotVerified,
    authenticationExpired,
    locationAcquisitionError,
    locationNotAllowed,
    loginRequired,
    mediaNotAllowed,
    parentalControlsRestricted,
    pinExpired,
    profileMissing,
    profilePinMissing,
    profilePersonalInfoMissing,
    requestBlocked,
    requestTemporarilyBlocked,
    temporarilyThrottled,
    temporarilyUnavailable,
    unexpectedError,
    upgradeRequired,
    adBeaconError,
    adServerError,
    dxcSimIdCreative,
    unknown
}
