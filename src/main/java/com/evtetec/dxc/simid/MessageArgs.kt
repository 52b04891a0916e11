/*
 * Defines the typed payloads carried in the args field of SIMID messages, plus experience-type
 * names and a check that classifies an experience type as a pause ad. Each payload is a
 * serializable subclass of one sealed base, and each message declares its own args type, so that
 * type picks the subclass decoded.
 */
package com.evtetec.dxc.simid

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/* DXC Gateway Control Params */

internal const val DXC_GATEWAY_GO = "DXC_GATEWAY_GO"
internal const val DXC_PAUSE_BASE = "DXC_PAUSE_BASE"
internal const val DXC_PAUSE_EXPANDABLE = "DXC_PAUSE_EXPANDABLE"
internal const val DXC_PAUSE_EXPANDED = "DXC_PAUSE_EXPANDED"
internal const val DXC_VIDEO_PLUS = "DXC_VIDEO_PLUS"

/**
 * Returns true for the three pause constants, or for any other value that starts with "pause" in
 * any letter case, such as "PauseOverlay"; null gives false.
 */
internal fun isPauseAd(experienceType: String?): Boolean =
    when (experienceType) {
        DXC_PAUSE_EXPANDABLE, DXC_PAUSE_EXPANDED, DXC_PAUSE_BASE -> true
        else -> experienceType?.startsWith("pause", ignoreCase = true) ?: false
    }

@Serializable
sealed class MessageArgs {
    @Serializable
    data class LogArgs(
        val message: String
    ) : MessageArgs()

    @Serializable
    data class ResolveArgs(
        val messageId: ULong,
        val value: ResolveValue
    ) : MessageArgs()

    @Serializable
    data class RejectArgs(
        val messageId: ULong,
        val value: RejectValue
    ) : MessageArgs()

    @Serializable
    data class ErrorArgs(
        val errorCode: UShort,
        val errorMessage: String?
    ) : MessageArgs()

    @Serializable
    data class AdStoppedArgs(
        val code: AdStoppedCode
    ) : MessageArgs()

    @Serializable
    data class ReportTrackingArgs(
        val trackingUris: List<String>
    ) : MessageArgs()

    @Serializable
    data class TimeUpdateArgs(
        val currentTime: ULong
    ) : MessageArgs()

    @Serializable
    data class RequestVideoAssetArgs(
        val assetUri: String,
        val playbackPolicy: String
    ) : MessageArgs()

    /**
     * experienceType defaults to null when absent, and isPauseAd treats null as not a pause ad.
     */
    @Serializable
    data class InitializeArgs(
        val environmentData: EnvironmentData,
        val creativeData: JsonObject,
        val experienceType: String? = null
    ) : MessageArgs()
}
