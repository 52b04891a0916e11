package com.fentatia.player.qoe

import com.fentatia.player.delegates.buffer.ExcessiveBufferingException
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.GeneralRetryException
import com.fentatia.player.error.HDMIDisconnectedException
import com.jalvivik.androidmediaplugin.qoe.ads.data.a_2
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.qoe.QoePlaybackError
import com.google.android.exoplayer2.drm.DrmSession
import java.io.IOException

/**
 * Maps player errors to formatted messages and to QoE and ad error categories, routing everything
 * through BTMPErrorMapper so non-BTMP throwables are wrapped first.
 */
class QoEErrorMapper(
    private val btmpErrorMapper: BTMPErrorMapper = BTMPErrorMapper()
) {

    /**
     * An existing BTMPException keeps its own message; any other throwable is converted first.
     */
    fun getFormattedMessage(throwable: Throwable): String {
        return when (throwable) {
            is BTMPException -> throwable.formattedMessage
            else -> btmpErrorMapper.toBTMPException(throwable).formattedMessage
        }
    }

    /**
     * Only GeneralRetryException is converted; other non-fatal errors report their raw message,
     * which may be null.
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
     * Narrows a BTMPException through getSessionPlaybackError, so only the categories that method
     * can return ever reach a specific branch here.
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
     * Same mapping as getPlaybackError but into the ad error type; values with no counterpart
     * become unknown.
     */
    fun getAdPlaybackError(ex: BTMPException): a_2 {
        return when (getSessionPlaybackError(ex)) {
            PlaybackError.drmHdcp -> a_2.drmHdcp
            PlaybackError.drmDecryption -> a_2.drmDecryption
            PlaybackError.drmExpiredLicense -> a_2.drmExpiredLicense
            PlaybackError.drmSecurityLevel -> a_2.drmSecurityLevel
            PlaybackError.drmOther -> a_2.drmOther
            PlaybackError.networkFailure -> a_2.networkFailure
            PlaybackError.serviceError -> a_2.serviceError
            PlaybackError.authorizationExpired -> a_2.authorizationExpired
            PlaybackError.concurrency -> a_2.concurrency
            PlaybackError.pcon -> a_2.pcon
            PlaybackError.blackout -> a_2.blackout
            PlaybackError.notEntitled -> a_2.notEntitled
            PlaybackError.contentNotAvailable -> a_2.contentNotAvailable
            else -> a_2.unknown
        }
    }

    /**
     * Checks run in order and the first match wins: a DRM session error outranks an HDMI
     * disconnect, which outranks I/O or excessive buffering. For example, an error holding both a
     * DRM cause and an IOException reports drmOther.
     */
    fun getSessionPlaybackError(ex: BTMPException): PlaybackError {
        return when {
            ex.containsError(DrmSession.a_2::class.java) -> PlaybackError.drmOther
            ex.containsError(HDMIDisconnectedException::class.java) -> PlaybackError.drmHdcp
            // Excessive buffering is reported as a network failure alongside I/O errors.
            ex.containsError(IOException::class.java) ||
                    ex.containsError(ExcessiveBufferingException::class.java)
            -> PlaybackError.networkFailure
            else -> PlaybackError.unknown
        }
    }

    /**
     * Ad errors carry more categories than session errors, so this mapping covers account,
     * location and ad server cases too; anything unlisted becomes unknown.
     */
    fun mapAdError(adPlaybackError: a_2): QoePlaybackError {
        return when (adPlaybackError) {
            a_2.drmHdcp -> QoePlaybackError.drmHdcp
            a_2.drmDecryption -> QoePlaybackError.drmDecryption
            a_2.drmExpiredLicense -> QoePlaybackError.drmExpiredLicense
            a_2.drmSecurityLevel -> QoePlaybackError.drmSecurityLevel
            a_2.drmOther -> QoePlaybackError.drmOther
            a_2.networkFailure -> QoePlaybackError.networkFailure
            a_2.serviceError -> QoePlaybackError.serviceError
            a_2.authorizationExpired -> QoePlaybackError.authorizationExpired
            a_2.concurrency -> QoePlaybackError.concurrency
            a_2.pcon -> QoePlaybackError.pcon
            a_2.blackout -> QoePlaybackError.blackout
            a_2.notEntitled -> QoePlaybackError.notEntitled
            a_2.contentNotAvailable -> QoePlaybackError.contentNotAvailable
            a_2.ageNotVerified -> QoePlaybackError.ageNotVerified
            a_2.authenticationExpired -> QoePlaybackError.authenticationExpired
            a_2.locationAcquisitionError -> QoePlaybackError.locationAcquisitionError
            a_2.locationNotAllowed -> QoePlaybackError.locationNotAllowed
            a_2.loginRequired -> QoePlaybackError.loginRequired
            a_2.mediaNotAllowed -> QoePlaybackError.mediaNotAllowed
            a_2.parentalControlsRestricted -> QoePlaybackError.parentalControlsRestricted
            a_2.pinExpired -> QoePlaybackError.pinExpired
            a_2.profileMissing -> QoePlaybackError.profileMissing
            a_2.profilePinMissing -> QoePlaybackError.profilePinMissing
            a_2.profilePersonalInfoMissing -> QoePlaybackError.profilePersonalInfoMissing
            a_2.requestBlocked -> QoePlaybackError.requestBlocked
            a_2.requestTemporarilyBlocked -> QoePlaybackError.requestTemporarilyBlocked
            a_2.temporarilyThrottled -> QoePlaybackError.temporarilyThrottled
            a_2.temporarilyUnavailable -> QoePlaybackError.temporarilyUnavailable
            a_2.unexpectedError -> QoePlaybackError.unexpectedError
            a_2.upgradeRequired -> QoePlaybackError.upgradeRequired
            a_2.adBeaconError -> QoePlaybackError.adBeaconError
            a_2.adServerError -> QoePlaybackError.adServerError
            else -> QoePlaybackError.unknown
        }
    }

    /**
     * Convenience entry point for any throwable; it is converted to a BTMPException before
     * categorising.
     */
    fun getPlaybackError(throwable: Throwable): QoePlaybackError =
        getPlaybackError(btmpErrorMapper.toBTMPException(throwable))
}
