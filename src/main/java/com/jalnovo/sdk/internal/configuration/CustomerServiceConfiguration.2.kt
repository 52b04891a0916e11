package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

/**
 * Event name used when telemetry records support-code creation.
 */
val Events.CUSTOMER_SERVICE_SUPPORT_CODE: String
    get() = "urn:fentatia:dust:bamsdk:service:customerService:createSupportCode"
