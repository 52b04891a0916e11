package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * Why fetching the media (the playback scenario) failed; names serialize verbatim, unknown covers what no value fits.
 */
@Keep
enum class MediaFetchError {
    ageNotVerified,
    authenticationExpired,
    authorizationExpired,
    blackout,
    concurrency,
    contentNotAvailable,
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
    temporarilyThrottled,
    temporarilyUnavailable,
    unexpectedError,
    unknown,
    upgradeRequired,
}
