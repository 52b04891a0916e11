package com.jalnovo.sdk.purchase

/**
 * Event names passed to the telemetry wrapper around every redeem and restore call.
 */
internal val PURCHASE_API_REDEEM = "urn:fentatia:dust:bamsdk:api:purchase:redeem"

internal val PURCHASE_API_RESTORE = "urn:fentatia:dust:bamsdk:api:purchase:restore"
