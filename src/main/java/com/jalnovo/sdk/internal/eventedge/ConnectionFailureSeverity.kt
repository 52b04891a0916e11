/*
 * Ranks how badly a connection failed, from low to unrecoverable.
 */
package com.jalnovo.sdk.internal.eventedge

public enum class ConnectionFailureSeverity {
    low,
    medium,
    high,
    unrecoverable
}
