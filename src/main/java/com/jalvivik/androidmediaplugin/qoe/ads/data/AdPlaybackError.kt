package com.jalvivik.androidmediaplugin.qoe.ads.data

/**
 * Playback errors reported for ads.
 * Enums match beacon spec, do not rename without it.
 */
enum class AdPlaybackError {

    /** DRM module reported an HDCP error.  See [ChannelError] for additional details. */
    drmHdcp,

    /** DRM module produced a decryption error.  See [ChannelError] for additional details. */
    drmDecryption,

    /** DRM module reported an expired key.  See [ChannelError] for additional details. */
    drmExpiredLicense,

    /** DRM module reported a security level error.  See [ChannelError] for additional details. */
    drmSecurityLevel,

    /** DRM module produced an unspecific error.  See [ChannelError] for additional details. */
    drmOther,

    /** Network connection is poor.  Try again later. */
    networkFailure,

    /** Service is temporarily unavailable.  Try again later. */
    serviceError,

    /** User or service authorization has expired. */
    authorizationExpired,

    /** Device or service returned an error trying to protect concurrency.  Try again later. */
    concurrency,

    /** Device returned a PCON error. */
    pcon,

    /** Service returned an error indicating content is not eligible for playback. */
    blackout,

    /** Service returned that the user is not eligible for playback. */
    notEntitled,

    /** Service returned that content is not available. Try again later. */
    contentNotAvailable,

    /** Service returned that user's age was not verified for playback. */
    ageNotVerified,

    /** Service returned that authentication tokens have expired. */
    authenticationExpired,

    /** Device encountered a location acquisition error and was unable to determine the user's location. */
    locationAcquisitionError,

    /** Service indicated the user's location is not allowed for playback. */
    locationNotAllowed,

    /** Service needs user profile information to allow playback. */
    loginRequired,

    /** Media type is not allowed for the user. */
    mediaNotAllowed,

    /** User profile has parental controls preventing playback. */
    parentalControlsRestricted,

    /** Service indicated the profile pin has expired. */
    pinExpired,

    /** Service is missing the profile for playback. */
    profileMissing,

    /** Service is missing pin information in the profile for playback. */
    profilePinMissing,

    /** Service is missing user personal information in the profile for playback. */
    profilePersonalInfoMissing,

    /** Service blocked the request for playback. */
    requestBlocked,

    /** Service blocked the request temporarily for playback.  Try again later. */
    requestTemporarilyBlocked,

    /** Service has throttled requests temporarily.  Try again later. */
    temporarilyThrottled,

    /** Service is temporarily unavailable for playback.  Try again later. */
    temporarilyUnavailable,

    /** Service or device reported an unexpected error. */
    unexpectedError,

    /** Device detected that an OS upgrade is required. */
    upgradeRequired,

    /** Ad beacon error. */
    adBeaconError,

    /** Ad server error. */
    adServerError,

    /** Catch all for unknown errors.  See [ChannelError] for additional details. */
    unknown;
}
