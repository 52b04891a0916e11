/*
 * Defines one internal URN-formatted string constant named DEVICE_RESET.
 */
package com.jalnovo.sdk.internal.device

internal val DEVICE_RESET = "urn:fentatia:dust:bamsdk:api:device:reset"
