/*
 * Aliases BeaconId to String and names the substring checked when queued beacons are drained.
 */
@file:JvmName("BeaconHandlerKt")

package com.evtetec.dmp.sgai.beacon

typealias BeaconId = String

internal const val POD_EVENT_PREFIX = "BREAK"
