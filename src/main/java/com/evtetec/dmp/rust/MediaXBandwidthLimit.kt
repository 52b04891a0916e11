package com.evtetec.dmp.rust

/**
 * A null field means that dimension is not capped; both null imposes no limit.
 */
data class MediaXBandwidthLimit(
    /** Restricts video to maximum of specified bitrate. */
    val bitrateCap: Long? = null,
    /** Limits resolution to specified resolution. */
    val resolutionCap: MediaXVideoResolution? = null,
)
