package com.evtetec.dxc.simid

import kotlinx.serialization.Serializable

/**
 * ENV_DATA structure
 */
@Serializable
data class EnvironmentData(
    val fullscreen: Boolean,
    val fullscreenAllowed: Boolean,
    val variableDurationAllowed: Boolean,
    val skippableState: SkippableState,
    val version: String,
    val userAgent: String?,
    val navigationSupport: NavigationSupport,
    val closeButtonSupport: CloseButtonSupport
)
