/*
 * Turns an ErrorInfo into the two forms the pqoe code uses: a one-line text description and a
 * QoePlaybackError category. The text joins category, cause, code, native and a detail string. The
 * category is found by looking up cause as an ErrorType by name and mapping it through a when
 * expression. Many related causes fold into the same category.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.ErrorType.*
import com.jalnovo.sdk.pqoe.models.QoePlaybackError

internal fun ErrorInfo.getPQoeFormattedError(): String {
    // Prefers the exception's message. If the exception or its message is null, trace is used
    // instead.
    val detail = exception?.message ?: trace
    return buildString {
        // Parts are joined by single spaces with a literal "detail:" marker. For example, category
        // PLAYBACK, cause MEDIA_LOAD_ERR, code 404, native x and detail timeout give "PLAYBACK
        // MEDIA_LOAD_ERR 404 detail: x timeout".
        append(
            category, " ", cause, " ", code.toString(),
            " detail: ", native, " ", detail
        )
    }
}

internal fun ErrorInfo.toQoePlaybackError(): QoePlaybackError {
    // This when is an expression with no else branch, so it must cover every ErrorType constant.
    // Adding a constant to ErrorType stops this code from compiling until the constant gets a
    // branch here.
    return when(ErrorType.byName(cause)) {
        NOT_ENTITLED -> QoePlaybackError.notEntitled
        // Media load failures of any kind are reported as network failures.
        MEDIA_LOAD_ERR -> QoePlaybackError.networkFailure
        AD_POD_LOAD_ERR -> QoePlaybackError.adServerError
        AD_ASSET_LOAD_ERR, PAUSE_LOAD_ERR -> QoePlaybackError.adServerError
        DRM_PROVISION_FAIL -> QoePlaybackError.drmOther
        DRM_CERT_LOAD_ERR -> QoePlaybackError.drmOther
        // Every license load error maps to drmExpiredLicense, while a denied license goes to
        // drmOther.
        LICENSE_LOAD_ERR -> QoePlaybackError.drmExpiredLicense
        LICENSE_DENIED -> QoePlaybackError.drmOther
        DRM_INIT_FAIL -> QoePlaybackError.drmOther
        HDCP_ERR -> QoePlaybackError.drmHdcp
        MEDIA_PROCESSING_ERROR -> QoePlaybackError.unexpectedError
        CAPTIONS_ERR -> QoePlaybackError.unexpectedError
        SUBTITLES_ERR -> QoePlaybackError.unexpectedError
        GEN_PLAYBACK_ERR -> QoePlaybackError.unexpectedError
        // Stalls and surface detach timeouts are reported as unexpectedError, the same as general
        // playback errors.
        PLAYBACK_STALL, SURFACE_DETACH_TIMEOUT -> QoePlaybackError.unexpectedError
        PQM_LOAD_ERR -> QoePlaybackError.serviceError
        PQM_ERR -> QoePlaybackError.serviceError
        SERVICE_ERR -> QoePlaybackError.serviceError
        BLACKOUT, BLACKOUT_DISPUTE -> QoePlaybackError.blackout
        LOGIN_REQUIRED -> QoePlaybackError.loginRequired
        NOT_PERMITTED_OFFLINE -> QoePlaybackError.mediaNotAllowed
        NOT_PERMITTED_RENEWAL -> QoePlaybackError.mediaNotAllowed
        KIDS_MODE_ENABLED -> QoePlaybackError.parentalControlsRestricted
        PARENTAL_CONTROLS_RESTRICTED -> QoePlaybackError.parentalControlsRestricted
        PIN_MISSING -> QoePlaybackError.profilePinMissing
        PROFILE_MISSING -> QoePlaybackError.profileMissing
        PIN_EXPIRED -> QoePlaybackError.pinExpired
        AGE_NOT_VERIFIED -> QoePlaybackError.ageNotVerified
        AGE_NOT_VERIFIED_KR -> QoePlaybackError.ageNotVerified
        PLATFORM_CLIENT_UPGRADE_REQUIRED -> QoePlaybackError.upgradeRequired
        PROFILE_PERSONAL_INFO_MISSING -> QoePlaybackError.profilePersonalInfoMissing
        MEDIA_RIGHTS_BAD_REQUEST -> QoePlaybackError.serviceError
        MEDIA_RIGHTS_SERVICE_ERROR -> QoePlaybackError.serviceError
        MEDIA_RIGHTS_UNKNOWN_ERROR -> QoePlaybackError.serviceError
        MEDIA_RIGHTS_INVALID_TVE_TOKEN -> QoePlaybackError.authenticationExpired
        MEDIA_ID_MISSING -> QoePlaybackError.contentNotAvailable
        SECURITY_LEVEL_INSUFFICIENT -> QoePlaybackError.drmSecurityLevel
        // A downgrade is reported in the same category as an insufficient security level.
        DOWNGRADE -> QoePlaybackError.drmSecurityLevel
        EXTERNAL_EXP -> QoePlaybackError.unexpectedError
        // Internal exceptions count as service errors, while external and general exceptions map
        // to unexpectedError.
        INTERNAL_EXP -> QoePlaybackError.serviceError
        GEN_EXP -> QoePlaybackError.unexpectedError
        TOKEN_INVALID -> QoePlaybackError.authenticationExpired
        TVE_RESOURCE_MISSING -> QoePlaybackError.contentNotAvailable
        PARTNER_NOT_ALLOWED -> QoePlaybackError.mediaNotAllowed
        PARTNER_NOT_FOUND -> QoePlaybackError.mediaNotAllowed
        ACCESS_TOKEN_INVALID -> QoePlaybackError.authenticationExpired
        ACCESS_TOKEN_REQUIRED -> QoePlaybackError.authenticationExpired
        CLIENT_UNAUTHORIZED -> QoePlaybackError.authenticationExpired
        PLAYBACK_ID_DECODING_FAILURE -> QoePlaybackError.unexpectedError
        CLIENT_BAD_REQUEST -> QoePlaybackError.serviceError
        CLIENT_FORBIDDEN -> QoePlaybackError.mediaNotAllowed
        ADS_GDPR_CONSENT_CONFLICT -> QoePlaybackError.gdprConsentConflict
        MEDIA_MISSING -> QoePlaybackError.contentNotAvailable
        CHANNEL_NOT_FOUND -> QoePlaybackError.contentNotAvailable
        CLIENT_RESOURCE_NOT_FOUND -> QoePlaybackError.contentNotAvailable
        INTERNAL_SERVER_ERROR -> QoePlaybackError.serviceError
        INTERNAL_PBO_UNKNOWN_ERROR -> QoePlaybackError.serviceError
        STREAM_CONCURRENCY_VIOLATION -> QoePlaybackError.concurrency
        ADOBE_PASS_AUTHORIZATION_FAILED -> QoePlaybackError.serviceError
        // This is the only one of its group of six that maps to notEntitled; the other five map to
        // serviceError.
        ADOBE_PASS_UNAUTHORIZED -> QoePlaybackError.notEntitled
        ADOBE_PASS_BAD_REQUEST -> QoePlaybackError.serviceError
        ADOBE_PASS_UNEXPECTED_STATUS -> QoePlaybackError.serviceError
        ADOBE_PASS_INTERNAL_SERVER_ERROR -> QoePlaybackError.serviceError
        ADOBE_PASS_OUTSIDE_TIME_BOUNDS -> QoePlaybackError.serviceError
        // Missing or invalid refresh tokens are reported as expired authentication, the same as
        // invalid access tokens.
        MISSING_REFRESH_TOKEN -> QoePlaybackError.authenticationExpired
        INVALID_FORCED_REFRESH -> QoePlaybackError.authenticationExpired
        SHIELD_BAD_REQUEST -> QoePlaybackError.serviceError
    }
}
