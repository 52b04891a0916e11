/*
 * Exposes name and version publicly; the three optional version strings are private yet still
 * count in equals and toString.
 */
package com.jalnovo.sdk.pqoe.models

data class PlayerDetails(
    val name: String,
    val version: String,
    private val videoMediaLogicVersion: String?,
    private val videoPlaybackEngineVersion: String?,
    private val videoPlaybackPipelineVersion: String?
)
