package com.evtetec.dxc.simid

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
sealed class MessageArgs {
    @Serializable
    data class LogArgs(
        val message: String
    ) : MessageArgs()

    /**
     * messageId is unsigned, so negative ids fail to decode.
     */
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
     * creativeData stays a raw JsonObject so any creative payload decodes; experienceType defaults
     * to null, so input without it still decodes.
     */
    @Serializable
    data class InitializeArgs(
        val environmentData: EnvironmentData,
        val creativeData: JsonObject,
        val experienceType: String? = null
    ) : MessageArgs()
}
