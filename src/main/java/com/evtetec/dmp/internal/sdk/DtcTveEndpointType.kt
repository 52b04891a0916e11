package com.evtetec.dmp.internal.sdk

/**
 * Different type of playback context to query from EndpointProvider.
 */
public enum class DtcTveEndpointType(public val pbo: String, public val rightsCheck: String) {
    /**
     * Direct to consumer typically.
     */
    Dtc("mediaPayload", "checkProgramBoundaryPlaybackRights"),

    /**
     * TV Everywhere.
     */
    Tve("mediaPayloadTve", "checkProgramBoundaryPlaybackRightsTve"),

    /**
     * DTC including a TVE token.
     */
    DtcTve("mediaPayloadDtcTve", "checkProgramBoundaryPlaybackRightsDtcTve")
}
