/*
 * Turns player failures into the error categories reported for quality-of-experience and ad
 * tracking. Throwables are first converted into a BTMPException by the injected BTMPErrorMapper.
 * getSessionPlaybackError then sorts that exception into a PlaybackError, which getPlaybackError
 * and getAdPlaybackError translate name for name into QoePlaybackError or AdPlaybackError.
 * mapAdError adds a further translation from ad errors into QoE errors. The class keeps no state
 * beyond its two injected collaborators, so its methods can be called in any order.
 */
package com.fentatia.player.qoe

import com.fentatia.player.delegates.buffer.ExcessiveBufferingException
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.GeneralRetryException
import com.fentatia.player.error.HDMIDisconnectedException
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPlaybackError
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.qoe.QoePlaybackError
import java.io.IOException

/**
 * isDrmSessionException is supplied by the caller and decides the DRM case ahead of every other
 * check in getSessionPlaybackError.
 */
class QoEErrorMapper(
    private val btmpErrorMapper: BTMPErrorMapper,
    private val isDrmSessionException: (BTMPException) -> Boolean
) {

    /**
     * A BTMPException already carries its formatted message and is used as is; any other throwable
     * is first converted through btmpErrorMapper.
     */
    fun getFormattedMessage(throwable: Throwable): String {
        return when (throwable) {
            is BTMPException -> throwable.formattedMessage
            else -> btmpErrorMapper.toBTMPException(throwable).formattedMessage
        }
    }

    /**
     * Only GeneralRetryException is converted to get a formatted message. Every other throwable
     * returns its own message, which may be null, hence the nullable result.
     */
    fun getFormattedMessageForNonFatal(throwable: Throwable): String? {
        return when (throwable) {
            is GeneralRetryException -> btmpErrorMapper.toBTMPException(throwable).formattedMessage
            else -> throwable.message
        }
    }

    fun getBTMPException(exception: Exception): BTMPException {
        return btmpErrorMapper.toBTMPException(exception)
    }

    /**
     * Maps the session classification to the QoE enum by matching names; any PlaybackError without
     * a listed counterpart becomes unknown.
     */
    private fun getPlaybackError(ex: BTMPException): QoePlaybackError {
        return when (getSessionPlaybackError(ex)) {
            PlaybackError.drmHdcp -> QoePlaybackError.drmHdcp
            PlaybackError.drmDecryption -> QoePlaybackError.drmDecryption
            PlaybackError.drmExpiredLicense -> QoePlaybackError.drmExpiredLicense
            PlaybackError.drmSecurityLevel -> QoePlaybackError.drmSecurityLevel
            PlaybackError.drmOther -> QoePlaybackError.drmOther
            PlaybackError.networkFailure -> QoePlaybackError.networkFailure
            PlaybackError.serviceError -> QoePlaybackError.serviceError
            PlaybackError.authorizationExpired -> QoePlaybackError.authorizationExpired
            PlaybackError.concurrency -> QoePlaybackError.concurrency
            PlaybackError.pcon -> QoePlaybackError.pcon
            PlaybackError.blackout -> QoePlaybackError.blackout
            PlaybackError.notEntitled -> QoePlaybackError.notEntitled
            PlaybackError.contentNotAvailable -> QoePlaybackError.contentNotAvailable
            else -> QoePlaybackError.unknown
        }
    }

    /**
     * Same name-for-name translation as the private getPlaybackError but into AdPlaybackError, so
     * ad and main content errors are classified by the same rules.
     */
    fun getAdPlaybackError(ex: BTMPException): AdPlaybackError {
        return when (getSessionPlaybackError(ex)) {
            PlaybackError.drmHdcp -> AdPlaybackError.drmHdcp
            PlaybackError.drmDecryption -> AdPlaybackError.drmDecryption
            PlaybackError.drmExpiredLicense -> AdPlaybackError.drmExpiredLicense
            PlaybackError.drmSecurityLevel -> AdPlaybackError.drmSecurityLevel
            PlaybackError.drmOther -> AdPlaybackError.drmOther
            PlaybackError.networkFailure -> AdPlaybackError.networkFailure
            PlaybackError.serviceError -> AdPlaybackError.serviceError
            PlaybackError.authorizationExpired -> AdPlaybackError.authorizationExpired
            PlaybackError.concurrency -> AdPlaybackError.concurrency
            PlaybackError.pcon -> AdPlaybackError.pcon
            PlaybackError.blackout -> AdPlaybackError.blackout
            PlaybackError.notEntitled -> AdPlaybackError.notEntitled
            PlaybackError.contentNotAvailable -> AdPlaybackError.contentNotAvailable
            else -> AdPlaybackError.unknown
        }
    }

    /**
     * Checks run in order and the first match wins. An exception that is both a DRM session error
     * and reports an HDMIDisconnectedException becomes drmOther, and one reporting both
     * HDMIDisconnectedException and IOException becomes drmHdcp. The result is always one of
     * drmOther, drmHdcp, networkFailure or unknown.
     */
    fun getSessionPlaybackError(ex: BTMPException): PlaybackError {
        return when {
            isDrmSessionException(ex) -> PlaybackError.drmOther
            ex.containsError(HDMIDisconnectedException::class.java) -> PlaybackError.drmHdcp
            // Buffering stalls are counted as a network failure alongside I/O errors.
            ex.containsError(IOException::class.java) ||
                    ex.containsError(ExcessiveBufferingException::class.java)
            -> PlaybackError.networkFailure
            else -> PlaybackError.unknown
        }
    }

    /**
     * Covers ad-side values, including ones with no PlaybackError counterpart such as
     * adBeaconError and adServerError; any value not listed maps to QoePlaybackError.unknown.
     */
    fun mapAdError(adPlaybackError: AdPlaybackError): QoePlaybackError {
        return when (adPlaybackError) {
            AdPlaybackError.drmHdcp -> QoePlaybackError.drmHdcp
            AdPlaybackError.drmDecryption -> QoePlaybackError.drmDecryption
            AdPlaybackError.drmExpiredLicense -> QoePlaybackError.drmExpiredLicense
            AdPlaybackError.drmSecurityLevel -> QoePlaybackError.drmSecurityLevel
            AdPlaybackError.drmOther -> QoePlaybackError.drmOther
            AdPlaybackError.networkFailure -> QoePlaybackError.networkFailure
            AdPlaybackError.serviceError -> QoePlaybackError.serviceError
            AdPlaybackError.authorizationExpired -> QoePlaybackError.authorizationExpired
            AdPlaybackError.concurrency -> QoePlaybackError.concurrency
            AdPlaybackError.pcon -> QoePlaybackError.pcon
            AdPlaybackError.blackout -> QoePlaybackError.blackout
            AdPlaybackError.notEntitled -> QoePlaybackError.notEntitled
            AdPlaybackError.contentNotAvailable -> QoePlaybackError.contentNotAvailable
            AdPlaybackError.ageNotVerified -> QoePlaybackError.ageNotVerified
            AdPlaybackError.authenticationExpired -> QoePlaybackError.authenticationExpired
            AdPlaybackError.locationAcquisitionError -> QoePlaybackError.locationAcquisitionError
            AdPlaybackError.locationNotAllowed -> QoePlaybackError.locationNotAllowed
            AdPlaybackError.loginRequired -> QoePlaybackError.loginRequired
            AdPlaybackError.mediaNotAllowed -> QoePlaybackError.mediaNotAllowed
            AdPlaybackError.parentalControlsRestricted -> QoePlaybackError.parentalControlsRestricted
            AdPlaybackError.pinExpired -> QoePlaybackError.pinExpired
            AdPlaybackError.profileMissing -> QoePlaybackError.profileMissing
            AdPlaybackError.profilePinMissing -> QoePlaybackError.profilePinMissing
            AdPlaybackError.profilePersonalInfoMissing -> QoePlaybackError.profilePersonalInfoMissing
            AdPlaybackError.requestBlocked -> QoePlaybackError.requestBlocked
            AdPlaybackError.requestTemporarilyBlocked -> QoePlaybackError.requestTemporarilyBlocked
            AdPlaybackError.temporarilyThrottled -> QoePlaybackError.temporarilyThrottled
            AdPlaybackError.temporarilyUnavailable -> QoePlaybackError.temporarilyUnavailable
            AdPlaybackError.unexpectedError -> QoePlaybackError.unexpectedError
            AdPlaybackError.upgradeRequired -> QoePlaybackError.upgradeRequired
            AdPlaybackError.adBeaconError -> QoePlaybackError.adBeaconError
            AdPlaybackError.adServerError -> QoePlaybackError.adServerError
            else -> QoePlaybackError.unknown
        }
    }

    /**
     * Public entry point for QoE reporting. Every throwable, including one that is already a
     * BTMPException, goes through btmpErrorMapper.toBTMPException before classification, because
     * the BTMPException overload is private.
     */
    fun getPlaybackError(throwable: Throwable): QoePlaybackError =
        getPlaybackError(btmpErrorMapper.toBTMPException(throwable))
}
