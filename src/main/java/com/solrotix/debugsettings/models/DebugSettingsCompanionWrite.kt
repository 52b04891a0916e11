package com.solrotix.debugsettings.models

/**
 * A target identifier and the value to write to it.
 */
public data class DebugSettingsCompanionWrite(
    val targetId: String,
    val value: String,
)
