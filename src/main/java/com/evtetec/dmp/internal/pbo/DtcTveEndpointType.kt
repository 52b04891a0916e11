package com.evtetec.dmp.internal.pbo

/**
 * @param [pbo] is a key for the PBO path.
 * @param [rightsCheck] is a key for the checkRights endpoint.
 */
internal enum class DtcTveEndpointType(val pbo: String, val rightsCheck: String) {
    /**
     * Each entry pairs a PBO path key with its checkRights endpoint key.
     */
    Dtc("mediaPayload", "checkProgramBoundaryPlaybackRights"),
    Tve("mediaPayloadTve", "checkProgramBoundaryPlaybackRightsTve"),
    DtcTve("mediaPayloadDtcTve", "checkProgramBoundaryPlaybackRightsDtcTve"),
}
