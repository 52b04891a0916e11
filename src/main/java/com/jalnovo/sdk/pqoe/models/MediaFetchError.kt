/*
 * Reasons a media fetch can fail, covering account, profile and PIN state, entitlement, location
 * rules, blocking, throttling and network failure.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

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

    /**
     * unexpectedError and unknown are separate constants, so code that maps failures must pick one
     * of them.
     */
    unexpectedError,

    unknown,

    upgradeRequired
}
