/*
 * Carries the ids of the ending avail and the starting avail.
 */
package com.evtetec.dmp

/**
 * Neither id may be null.
 */
data class RolloverNotification(
    val endingAvailId: String,
    val startingAvailId: String
)
