/*
 * Defines the closed set of events about session, playback, constraint and app-state changes for
 * Conviva reporting, so a when over ConvivaEvent can be exhaustive without an else branch. Events
 * with no payload are data objects, and events that carry values are data classes, so their
 * equality and toString follow from their fields.
 */
package com.evtetec.dmp.internal.conviva

import android.net.Uri
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.ResolutionConstraint
import com.evtetec.dmp.SeekResult

sealed class ConvivaEvent {

    data object StartConvivaSession : ConvivaEvent()

    data object ShutdownInitiated : ConvivaEvent()

    data class UpdateBandwidthConstraint(val bandwidthLimit: BandwidthLimit) : ConvivaEvent()

    data class UpdateResolutionConstraint(
        val resolutionConstraintType: ResolutionConstraint,
        val resolutionHeight: Int
    ) : ConvivaEvent()

    /**
     * Values are typed Any, so whoever consumes this map must check each value's type.
     */
    data class UpdateValues(val newValues: Map<String, Any>) : ConvivaEvent()

    data class UpdateDataWithPboValues(
        val newValues: Map<String, Any>,
        val dasAdSessionId: String?
    ) : ConvivaEvent()

    data class UpdateAuthZData(
        val hasFailed: Boolean,
        val authorizationData: AuthorizationData
    ) : ConvivaEvent()

    /**
     * Unlike OnInsertionError, the error here is nullable, so this event can carry no error.
     */
    data class SetErrorPreSessionCreation(
        val errorInfo: ErrorInfo?
    ) : ConvivaEvent()

    data class OnHdmiConnectionEvent(
        val isPlugged: Boolean
    ) : ConvivaEvent()

    data class OnRelease(
        val cause: ReleaseCause
    ) : ConvivaEvent()

    data class OnInsertionError(
        val errorCause: ErrorInfo,
    ) : ConvivaEvent()

    data class OnSeekStarted(
        val position: Long,
        val seekResult: SeekResult,
    ) : ConvivaEvent()

    data class OnStreamUri(
        val streamUri: Uri,
    ) : ConvivaEvent()
}
