package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.telemetry.dust.Dust

/**
 * Returns the same constant event name on every access.
 */
internal val Dust.Events.EXECUTE: String
    get() = "urn:fentatia:dust:bamsdk:service:flex:execute"
