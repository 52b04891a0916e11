/*
 * Adds telemetry event names for the device orchestration calls as extension properties on
 * Dust.Events. Each is an inline getter with a constant body, so every access yields the same URN
 * string and no backing field exists. JvmName fixes the Java facade class name to
 * GraphQlDeviceManagerKt.
 */
@file:JvmName("GraphQlDeviceManagerKt")

package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

internal inline val Events.REGISTER_DEVICE: String get() = "urn:fentatia:dust:bamsdk:service:orchestration:registerDevice"
internal inline val Events.EXCHANGE_DEVICE_GRANT_FOR_ACCESS_TOKEN: String get() = "urn:fentatia:dust:bamsdk:service:orchestration:exchangeDeviceGrantForAccessToken"
internal inline val Events.DEVICE_OS_UPDATE: String get() = "urn:fentatia:dust:bamsdk:service:orchestration:updateDeviceOperatingSystem"
internal inline val Events.REFRESH_ACCESS_TOKEN: String get() = "urn:fentatia:dust:bamsdk:service:orchestration:refreshToken"
internal inline val Events.LOGOUT_ACCOUNT_DEVICE: String get() = "urn:fentatia:dust:bamsdk:service:orchestration:logoutAccountDevice"
