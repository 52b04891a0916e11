package com.fentatia.player.services.mediadrm

/**
 * Null maps to "UNKNOWN", kept apart from an explicit false.
 */
internal fun Boolean?.toActivationState() =
    when (this) {
        true -> "ENABLED"
        false -> "DISABLED"
        else -> "UNKNOWN"
    }

/**
 * Null maps to "NONE", kept apart from an explicit false.
 */
internal fun Boolean?.toConnectedState() =
    when (this) {
        true -> "CONNECTED"
        false -> "DISCONNECTED"
        else -> "NONE"
    }
