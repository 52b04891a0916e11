/*
 * Adds two Events getters that return fixed telemetry event names for token exchange and its
 * orchestration step.
 */
@file:JvmName("TokenServiceConfigurationKt")

package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

internal val Events.TOKEN_EXCHANGE: String
    get() = "urn:fentatia:dust:bamsdk:service:token:exchange"

internal val Events.TOKEN_EXCHANGE_ORCHESTRATION: String
    get() = "urn:fentatia:dust:bamsdk:service:orchestration:exchangeIDTokenForAccessToken"
