/*
 * Pairs a Long playhead position with a Long timestamp as one immutable value.
 */
package com.jalnovo.sdk.pqoe.models

data class PlayheadData(
    val playheadPosition: Long,
    val timestamp: Long
)
