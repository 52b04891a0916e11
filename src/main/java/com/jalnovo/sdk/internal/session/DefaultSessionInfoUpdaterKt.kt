/*
 * Defines the telemetry event name that tags the active-session query.
 */
package com.jalnovo.sdk.internal.session

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

val Events.ACTIVE_SESSION: String get() = "urn:fentatia:dust:bamsdk:api:orchestration:activeSession"
